/*
 * Lets the user pick a zone, a year and a simulation from three lists, and shows the matching
 * larvae chart beside them in a split pane. Each list notifies valueChanged, which builds a key
 * from the three 1-based selections. A LarvaeGraphics is created the first time a key is seen and
 * reused afterwards. clear empties that cache and refills the year and simulation lists from the
 * current ZebraMusselData, so it must run after the simulation counts change; createSpecificView
 * calls it before adding the lists.
 */
package obteRix.factory.zebraMussel;

import obteRix.gui.AbstractObteRixGUI;
import obteRix.gui.AbstractObteRixView;
import obteRix.gui.ObteRixViewList;

import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class LarvaeGraphicsMultiView extends AbstractObteRixView implements ListSelectionListener {

	private JSplitPane firstSplitPanel=null;
	private ZebraMusselData zmd;
	private ObteRixViewList zonesViewList;
	private ObteRixViewList yearsViewList;
	private ObteRixViewList simulationViewList;
	/**
	 * Caches chart views under the key "year,zone,simulation"; it keeps views built from earlier
	 * data until clear empties it.
	 */
	private Map<String,LarvaeGraphics> map;

	public LarvaeGraphicsMultiView(String name, boolean border, AbstractObteRixGUI gui) {
		super(name, border, gui);
		this.zonesViewList=null;
		this.yearsViewList=null;
		this.simulationViewList=null;
		zmd=(ZebraMusselData)this.getGUI().getData();
		map=new HashMap<String,LarvaeGraphics>();
		firstSplitPanel=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	}

	public void clear(){
		map.clear();
		createZoneList();
		createSimulationList();
		createYearsList();
		// Called with null so the chart is refreshed for the selections set by the list builders
		// above, even without a selection event.
		this.valueChanged(null);
	}

	private void createZoneList() {
		// The list is created only once; later calls just reset its selection to the first zone.
		if(zonesViewList==null){
			zonesViewList=new ObteRixViewList("Zone", true, getGUI());
			zonesViewList.getList().setListData(ZebraMusselData.zoneNames);	
			zonesViewList.getList().addListSelectionListener(this);
		}
		zonesViewList.getList().setSelectedIndex(0);
	}

	private void createSimulationList() {
		if(simulationViewList==null){
			simulationViewList=new ObteRixViewList("Simulation", true, getGUI());
			simulationViewList.getList().addListSelectionListener(this);
		}
		simulationViewList.getList().removeAll();
		// Makes one entry per simulation of a year, so 3 simulations yield "1th", "2th" and "3th".
		String[] sims= new String[this.zmd.getSimulationsByYear()];
		for(int i=0; i<sims.length; i++)
			sims[i]=Integer.toString(i+1)+"th";
		simulationViewList.getList().setListData(sims);	
		simulationViewList.getList().setSelectedIndex(0);
	}

	private void createYearsList() {
		if(yearsViewList==null){
			yearsViewList=new ObteRixViewList("Year", true, getGUI());
			yearsViewList.getList().addListSelectionListener(this);
		}
		yearsViewList.getList().removeAll();
		String[] years = new String[zmd.getSimulatedYears()];
		for(int i=0; i<years.length; i++){
			years[i]=(i+1)+"th";
		}
		yearsViewList.getList().setListData(years);
		yearsViewList.getList().setSelectedIndex(0);
	}

	@Override
	protected JComponent createSpecificView() {
		JPanel pane=new JPanel();
		pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
		pane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		pane.add(Box.createVerticalGlue());
		// clear must run here, before the lists' views are added, because it is what creates the
		// three lists.
		clear();
		pane.add(zonesViewList.getView());
		pane.add(yearsViewList.getView());
		pane.add(simulationViewList.getView());
		firstSplitPanel.setLeftComponent(pane);
		firstSplitPanel.setRightComponent(new JPanel());
		firstSplitPanel.setDividerLocation(0.2);
		return firstSplitPanel;
	}

	public void valueChanged(ListSelectionEvent event) {
		// Selection events can arrive while clear is still building the lists, before all three
		// exist.
		if(yearsViewList==null || zonesViewList==null || simulationViewList==null)
			return;
		if(event!=null && event.getValueIsAdjusting())
			return;
		// List indices are 0-based and the charts expect 1-based values. An empty selection gives
		// -1+1 = 0, and the chart that is shown stays.
		int year=yearsViewList.getList().getSelectedIndex()+1;
		int zone=zonesViewList.getList().getSelectedIndex()+1;
		int simulation=simulationViewList.getList().getSelectedIndex()+1;
		if(year==0 || zone==0 || simulation==0)
			return;
		String key=year+","+zone+","+simulation;
		LarvaeGraphics view;
		if(map.containsKey(key)){
			view=map.get(key);
		} else {
			view=new LarvaeGraphics(zone, year, simulation, this.getGUI());
			map.put(key, view);
		}
		if(firstSplitPanel==null)
			System.out.println("null");
		firstSplitPanel.setRightComponent(view.getView());
		firstSplitPanel.setDividerLocation(0.2);
	}
		
}
