/*
 * Builds the zebra mussel window as a tree of tabs over the blocks of one data object, and
 * rebuilds the chart views after a run. The constructor nests input tables (temperature, movement,
 * human performances, soil properties, renewal), per-zone output tables and the graphics views
 * under a main tab. A console tab is added only outside user mode. showOutput empties the chart
 * views and fills three of them with one chart per zone.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.gui.AbstractObteRixGUI;
import obteRix.gui.ObteRixConsoleView;
import obteRix.gui.ObteRixMultiView;
import obteRix.gui.ObteRixViewTab;
import obteRix.gui.ObteRixViewTable;

class ZebraMusselGUI extends AbstractObteRixGUI {
	/**
	 * These four views are kept as fields because showOutput clears and refills them, while the
	 * other tabs are reachable only through the tree handed to setBody.
	 */
	private ObteRixMultiView musselsBarGraphics;
	private ObteRixMultiView musselsLineGraphics;
	private ObteRixMultiView deadMusselsBarGraphics;
	private LarvaeGraphicsMultiView larvaeGraphics;

	public ZebraMusselGUI(AbstractObteRixData data) {
		super(data);
		
		ObteRixViewTab mainTab = new ObteRixViewTab("Zebra Mussel", this);
		ObteRixViewTab inputTab = new ObteRixViewTab("Input", this);
		ObteRixViewTab outputTab = new ObteRixViewTab("Output", this);
		ObteRixViewTab populationOutputTab = new ObteRixViewTab("Populations", this);
		ObteRixViewTab graphicsTab = new ObteRixViewTab("Graphics", this);
		ObteRixViewTab musselGraphicsTab = new ObteRixViewTab("Mussels", this);
		ObteRixViewTab aliveMusselsGraphicsTab = new ObteRixViewTab("Alive", this);	
		
		musselsBarGraphics = new ObteRixMultiView("Bars", false, this);
		musselsLineGraphics = new ObteRixMultiView("Lines", false, this);
		deadMusselsBarGraphics = new ObteRixMultiView("Dead", false, this);
		larvaeGraphics = new LarvaeGraphicsMultiView("Larvae", false, this);
			
		graphicsTab.getTabs().add(musselGraphicsTab);
			musselGraphicsTab.getTabs().add(aliveMusselsGraphicsTab);
			musselGraphicsTab.getTabs().add(deadMusselsBarGraphics);	
				aliveMusselsGraphicsTab.getTabs().add(musselsBarGraphics);
				aliveMusselsGraphicsTab.getTabs().add(musselsLineGraphics);
		graphicsTab.getTabs().add(larvaeGraphics);
		
		mainTab.getTabs().add(inputTab);
		mainTab.getTabs().add(outputTab);
			outputTab.getTabs().add(populationOutputTab);
			outputTab.getTabs().add(graphicsTab);
			
			// Each of the 17 zone tabs gets two output tables, blocks i and i + 17, so blocks
			// 0..16 pair with 17..33 by zone; for i = 2 these are blocks 2 and 19.
			ObteRixViewTab[] output = new ObteRixViewTab[17];			
			for (int i = 0; i < 17; i++) {
				output[i] = new ObteRixViewTab(ZebraMusselData.zoneNames[i], this);
				output[i].getTabs().add(new ObteRixViewTable(data.getOutputDataBlock(i), false, this));
				output[i].getTabs().add(new ObteRixViewTable(data.getOutputDataBlock(i + 17), false, this));
				populationOutputTab.getTabs().add(output[i]);
			}	
			ObteRixViewTab temperatureTab = new ObteRixViewTab("Temperature", this);
				ObteRixViewTab averageTemperatureTab = new ObteRixViewTab("Average", this);
				temperatureTab.getTabs().add(averageTemperatureTab);
				averageTemperatureTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(0), false, this));
				// Average temperatures are block 0 followed by blocks i + 6 for i = 1..16, that is
				// blocks 7..22, giving 17 tables in zone order; the parameters strategy reads its
				// means from the same blocks.
				for (int i = 1; i < 17; i++) {
					averageTemperatureTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(i + 6), false, this));
				}
				ObteRixViewTab temperatureRangesTab = new ObteRixViewTab("Ranges", this);
				temperatureTab.getTabs().add(temperatureRangesTab);
				// Blocks 1 and 3 are also what the parameters strategy reads for the temperature
				// thresholds and for the g values.
				temperatureRangesTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(1), false, this));
				temperatureRangesTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(3), false, this));
				
			inputTab.getTabs().add(temperatureTab);
			inputTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(51), false, this));
			
			ObteRixViewTab movementTab = new ObteRixViewTab("Movement", this);
			ObteRixViewTab larvaeMovementTab = new ObteRixViewTab("Larvae", this);

			movementTab.getTabs().add(larvaeMovementTab);			
			larvaeMovementTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(4), false, this));
			larvaeMovementTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(23), false, this));
			larvaeMovementTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(24), false, this));
			
			movementTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(50), false, this));

			inputTab.getTabs().add(movementTab);
			inputTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(5), false, this));
			inputTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(6), false, this));
			// The cast requires the data passed in to be a ZebraMusselData; any other subclass
			// throws ClassCastException here.
			inputTab.getTabs().add(new ObteRixViewTable(((ZebraMusselData) this.getData()).getRenewal(), false, this));
			
			ObteRixViewTab humanPerformancesTab = new ObteRixViewTab("Human performances", this);
			humanPerformancesTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(25), false, this));
			humanPerformancesTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(26), false, this));
			
			ObteRixViewTab soilPropertiesTab = new ObteRixViewTab("Soil properties", this);
			soilPropertiesTab.getTabs().add(new ObteRixViewTable(data.getDataBlock(27), false, this));
			
			inputTab.getTabs().add(humanPerformancesTab);
			inputTab.getTabs().add(soilPropertiesTab);
			
			// The console view is offered only when the data is not in user mode.
			if (!data.isUserMode()) {
				mainTab.getTabs().add(new ObteRixConsoleView(this));
			}
			
			((ZebraMusselData) this.getData()).getRenewal().update(true);
			((ZebraMusselData) this.getData()).getInoculateLarvae().update(true);
			
		// The body is set last, once every tab has been attached to the tree.
		this.setBody(mainTab);
	}	

	@Override
	public void showOutput() {
		this.musselsBarGraphics.clear();
		this.musselsLineGraphics.clear();
		this.deadMusselsBarGraphics.clear();
		this.larvaeGraphics.clear();
		// Zones are numbered 1..17 for the charts, while the constructor's loops use 0..16; each
		// of the three mussel views gets one chart per zone.
		for (int i = 1; i <= 17; i++) {
			this.musselsBarGraphics.add(new MusselsBarGraphics(i, this));
			this.musselsLineGraphics.add(new MusselsLineGraphics(i, this));
			this.deadMusselsBarGraphics.add(new DeadMusselsGraphics(i, this));
		}
		// Selection comes after filling, because the lists are empty right after clear; index 0
		// shows the first zone's chart at once.
		this.deadMusselsBarGraphics.getList().setSelectedIndex(0);
		this.musselsBarGraphics.getList().setSelectedIndex(0);
		this.musselsLineGraphics.getList().setSelectedIndex(0);
	}

}
