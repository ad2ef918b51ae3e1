package obteRix.data;

import obteRix.factory.IParametersStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data of a model: its input blocks by number, its output blocks, how many years are
 * simulated and how many simulations are run.
 */
public abstract class AbstractObteRixData {
	private final Map<Integer, DataBlockTableModel> dataBlocks = new HashMap<Integer, DataBlockTableModel>();
	private final List<OutputDataBlockTableModel> outputDataBlocks = new ArrayList<OutputDataBlockTableModel>();
	private final IParametersStrategy parametersStrategy;
	private final boolean userMode;
	private int simulatedYears = 1;
	private int simulationsByYear = 1;

	public AbstractObteRixData(IParametersStrategy parametersStrategy, boolean userMode) {
		this.parametersStrategy = parametersStrategy;
		this.userMode = userMode;
	}

	/**
	 * Runs the simulations and fills the output blocks.
	 */
	public abstract void run();

	/**
	 * Lays out again the tables whose sizes follow the simulated years or the simulations.
	 */
	protected abstract void update();

	public DataBlockTableModel getDataBlock(int index) {
		return dataBlocks.get(index);
	}

	protected void setDataBlock(int index, DataBlockTableModel block) {
		dataBlocks.put(index, block);
	}

	public OutputDataBlockTableModel getOutputDataBlock(int index) {
		return outputDataBlocks.get(index);
	}

	protected void addOutputDataBlock(OutputDataBlockTableModel block) {
		outputDataBlocks.add(block);
	}

	public IParametersStrategy getParametersStrategy() {
		return parametersStrategy;
	}

	public boolean isUserMode() {
		return userMode;
	}

	public int getSimulatedYears() {
		return simulatedYears;
	}

	public void setSimulatedYears(int simulatedYears) {
		this.simulatedYears = simulatedYears;
		update();
	}

	public int getSimulationsByYear() {
		return simulationsByYear;
	}

	public void setSimulationsByYear(int simulationsByYear) {
		this.simulationsByYear = simulationsByYear;
		update();
	}

}
