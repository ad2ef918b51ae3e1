package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;
import obteRix.factory.IParametersStrategy;

import java.util.Map;

import org.gcn.plinguacore.simulator.ZebraMusselSimulator;

/**
 * The zebra mussel model's tables. Input blocks: 0 and 7 to 22 the average temperatures of
 * zones C1 to C17, 1 the temperature ranges, 3 the reproduction, 4, 23 and 24 the larvae
 * movement under low, medium and high renovation, 5 the zone properties, 6 the population, 25
 * the movement caused by crafts, 26 the inoculated larvae, 27 the maximun density, 50 the
 * juvenile movement and 51 the mussel properties. Output blocks 0 to 16 hold the mussels of
 * each zone and 17 to 33 its larvae.
 */
public class ZebraMusselData extends AbstractObteRixData {

	/**
	 * The 17 zones. The movement tables call the outflow C0.
	 */
	static final String[] zoneNames=new String[17];
	static {
		for(int i=0; i<17; i++)
			zoneNames[i]="C"+(i+1);
	}

	private final MusselRenewalRateTableModel renewal;
	private final InoculateLarvaeTableModel inoculateLarvae;

	public ZebraMusselData(IParametersStrategy parametersStrategy, boolean userMode) {
		super(parametersStrategy, userMode);
		setDataBlock(0, new AverageTemperatureTableModel(zoneNames[0], this));
		for(int i=1; i<17; i++)
			setDataBlock(i+6, new AverageTemperatureTableModel(zoneNames[i], this));
		setDataBlock(1, new TemperatureRangesTableModel(this));
		setDataBlock(3, new MusselReproductionTableModel(this));
		setDataBlock(4, new MusselMovementTableModel(0, this));
		setDataBlock(23, new MusselMovementTableModel(1, this));
		setDataBlock(24, new MusselMovementTableModel(2, this));
		setDataBlock(25, new MusselMovementTableModel(3, this));
		setDataBlock(50, new MusselMovementTableModel(4, this));
		setDataBlock(5, new ZonePropertiesTableModel(this));
		setDataBlock(6, new MusselPopulationTableModel(this));
		inoculateLarvae=new InoculateLarvaeTableModel(this);
		setDataBlock(26, inoculateLarvae);
		setDataBlock(27, new MaximunDensityTableModel(this));
		setDataBlock(51, new MusselPropertiesTableModel(this));
		renewal=new MusselRenewalRateTableModel(this);
		for(int i=0; i<17; i++)
			addOutputDataBlock(new OutputMusselPopulationTableModel("Mussels in zone "+zoneNames[i], this));
		for(int i=0; i<17; i++)
			addOutputDataBlock(new OutputLarvaePopulationTableModel("Larvae in zone "+zoneNames[i], this));
	}

	/**
	 * Runs the simulator getSimulationsByYear() times on the strategy's parameters. Each
	 * simulation's larvae fill their own column; the mussels are the mean over the simulations.
	 */
	public void run() {
		Map<String, Number> parameters=getParametersStrategy().getInitialParameters(this);
		int years=getSimulatedYears();
		int simulations=getSimulationsByYear();
		long[][][] sums=new long[17][years+1][11];
		for(int s=0; s<simulations; s++){
			ZebraMusselSimulator simulation=ZebraMusselSimulator.simulate(parameters);
			for(int k=0; k<17; k++){
				for(int y=0; y<=years; y++){
					for(int a=0; a<10; a++)
						sums[k][y][a]+=simulation.alive[k][y][a];
					if(y>0)
						sums[k][y][10]+=simulation.dead[k][y-1];
				}
				for(int d=0; d<simulation.larvae[k].length; d++)
					getOutputDataBlock(k+17).setValueAt(simulation.larvae[k][d], d, s+2);
			}
		}
		// Row y, columns 1 to 10 the ages and 11 the dead
		for(int k=0; k<17; k++)
			for(int y=0; y<=years; y++)
				for(int j=0; j<11; j++)
					getOutputDataBlock(k).setValueAt(Math.round((double)sums[k][y][j]/simulations), y, j+1);
	}

	/**
	 * Typed renewal schemes and inoculated larvae stay; the output tables are emptied.
	 */
	protected void update() {
		renewal.update(true);
		inoculateLarvae.update(true);
		for(int i=0; i<34; i++)
			getOutputDataBlock(i).update(false);
	}

	public DataBlockTableModel getRenewal() {
		return renewal;
	}

	public DataBlockTableModel getInoculateLarvae() {
		return inoculateLarvae;
	}

}
