/*
 * Draws a stacked bar chart of one zone's mussel population per simulated year. createImage reads
 * the zone's output block, stacks columns 1 to 10 as one series each named after its column, and
 * passes the dataset to createChart. The panel from createSpecificView paints the 500x300 image at
 * 30,30.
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

public class MusselsBarGraphics extends AbstractGraphicsObteRixView {

	private int zone;

	public MusselsBarGraphics(int zone, AbstractObteRixGUI gui) {
		super("Mussels in zone "+ZebraMusselData.zoneNames[zone-1], false, gui);
		this.zone=zone;
	}

	protected BufferedImage createImage() {
		ZebraMusselData zmd=(ZebraMusselData)this.getGUI().getData();
		OutputDataBlockTableModel output=zmd.getOutputDataBlock(zone-1);
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Rows 0 to getSimulatedYears are read inclusive, one bar per year. Each cell in columns 1
		// to 10 must hold a Long, or the cast throws ClassCastException.
		for(int i=0; i<=zmd.getSimulatedYears(); i++){
			for(int j=1; j<=10; j++){
				Long meanValue=(Long) output.getValueAt(i, j);
				dataset.setValue(meanValue, output.getColumnName(j), Integer.toString(i));
			}
		}
        return createChart(dataset).createBufferedImage(500, 300);
	}

	/**
	 * A subclass can override this to change the chart while reusing the dataset built in
	 * createImage.
	 */
	protected JFreeChart createChart(DefaultCategoryDataset dataset) {
        return ChartFactory.createStackedBarChart(
            	this.getName(),  // chart title
            	"Years",         // domain axis label
            	"Population (ind/m2)",       // range axis label
            	dataset,         // data
            	PlotOrientation.VERTICAL, // orientation
            	true,            // include legend
            	false,             // tooltips?
            	false             // URLs?
        );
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
