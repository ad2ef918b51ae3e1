package obteRix.factory.zebraMussel;

import obteRix.gui.AbstractObteRixGUI;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * The line-chart twin of MusselsBarGraphics: the same zone block and series, one line per age.
 */
public class MusselsLineGraphics extends MusselsBarGraphics {

	public MusselsLineGraphics(int zone, AbstractObteRixGUI gui) {
		super(zone, gui);
	}

	protected JFreeChart createChart(DefaultCategoryDataset dataset) {
        // The legend is on because it is the only way to tell the ten lines apart.
        return ChartFactory.createLineChart(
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

}
