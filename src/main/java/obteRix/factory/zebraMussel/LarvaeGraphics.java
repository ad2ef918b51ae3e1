/*
 * Plots the daily larvae population of one zone, year and simulation as a line chart. createImage
 * fetches the zone's larvae output block, takes one year's run of DAYS rows from the chosen
 * simulation's column, and renders a 500x300 image. The panel paints that image at 30,30.
 */
package obteRix.factory.zebraMussel;

import obteRix.gui.AbstractObteRixGUI;
import obteRix.gui.AbstractGraphicsObteRixView;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class LarvaeGraphics extends AbstractGraphicsObteRixView {

	private int zone;
	private int year;
	private int simulation;

	public LarvaeGraphics(int zone, int year, int simulation, AbstractObteRixGUI gui) {
		super("Sim "+simulation+": Larvae in zone "+ZebraMusselData.zoneNames[zone-1]+" ("+year+"th year)", false, gui);
		this.zone=zone;
		this.year=year;
		this.simulation=simulation;
	}

	protected BufferedImage createImage() {
		ZebraMusselData data=(ZebraMusselData)this.getGUI().getData();
		// Larvae blocks follow the first 17 per-zone blocks, so 1-based zone 1 maps to block 17
		// and zone 17 to block 33.
		OutputLarvaePopulationTableModel output=(OutputLarvaePopulationTableModel) data.getOutputDataBlock(zone+16);
		XYSeries series=new XYSeries("Larvae population");
		// each year spans two cycles of 153 days
		int offset=(year-1)*OutputLarvaePopulationTableModel.DAYS;
		// Rows are stacked year after year: year 2 reads rows DAYS to 2*DAYS-1, plotted as days 1
		// to DAYS.
		for(int i=offset; i<offset+OutputLarvaePopulationTableModel.DAYS; i++){
			// The 1-based simulation number is shifted by one, so simulation 1 reads column 2.
			series.add(Integer.valueOf(i-offset+1), (Number) output.getValueAt(i, simulation+1));
		}
    	XYSeriesCollection juegoDatos = new XYSeriesCollection();
    	juegoDatos.addSeries(series);
	    JFreeChart chart = ChartFactory.createXYLineChart(this.getName(),
                                     "Day", "Population (ind/m3)", juegoDatos,
									 PlotOrientation.VERTICAL,
									 true, false, false);

		return chart.createBufferedImage(500,300);
	}

	protected JComponent createSpecificView() {
		JPanel res=new JPanel(){
			private static final long serialVersionUID = 1L;
			public void paint(Graphics g){
				g.drawImage(getImage(), 30,30, null);
			}
		};
		return res;
	}
	
	
}
