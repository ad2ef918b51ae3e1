package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;
import obteRix.factory.IParametersStrategy;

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
