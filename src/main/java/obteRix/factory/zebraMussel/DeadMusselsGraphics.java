/*
 * Draws a chart of dead mussels per simulated year for one zone. createImage reads the zone's
 * output block from the GUI's ZebraMusselData, builds a single-series category dataset from column
 * 11, and renders it as a 500x300 image. createSpecificView wraps that image in a panel that
 * paints it at offset 30,30.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.OutputDataBlockTableModel;
import obteRix.gui.AbstractObteRixGUI;
import obteRix.gui.AbstractGraphicsObteRixView;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class DeadMusselsGraphics extends AbstractGraphicsObteRixView {

	/**
	 * A 1-based zone number; zone-1 indexes both zoneNames and the output blocks.
	 */
	private int zone;

	public DeadMusselsGraphics(int zone, AbstractObteRixGUI gui) {
		super("Dead mussels in zone "+ZebraMusselData.zoneNames[zone-1], false, gui);
		this.zone=zone;
	}

	protected BufferedImage createImage() {
		ZebraMusselData zmd=(ZebraMusselData)this.getGUI().getData();
		OutputDataBlockTableModel output=zmd.getOutputDataBlock(zone-1);
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Rows 0 through getSimulatedYears are read inclusive, so with 3 simulated years four bars
		// appear, labelled 0 to 3.
		for(int i=0; i<=zmd.getSimulatedYears(); i++){
            // Column 11 holds the dead mussels. It is cast to Long, so a cell of any other type
            // throws ClassCastException.
            Long meanValue=(Long) output.getValueAt(i, 11);
            dataset.setValue(meanValue, "Dead mussels", Integer.toString(i));
		}
        JFreeChart chart= ChartFactory.createStackedBarChart(
            	this.getName(),  // chart title
            	"Years",         // domain axis label
            	"Dead mussels (ind/m2)",       // range axis label
            	dataset,         // data
            	PlotOrientation.VERTICAL, // orientation
            	false,            // include legend
            	false,             // tooltips?
            	false             // URLs?
        );
        return chart.createBufferedImage(500, 300);
	}

	protected JComponent createSpecificView() {
		JPanel res=new JPanel(){
			private static final long serialVersionUID = 1L;
			// Paints only the image, without calling super.paint, so nothing else the panel would
			// draw appears.
			public void paint(Graphics g){
				g.drawImage(getImage(), 30,30, null);
			}
		};
		return res;
	}
	
}
