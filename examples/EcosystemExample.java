/*
 * Walks an ecosystem through the db package from start to finish. It sizes the singleton to two
 * species and two parameters, names them and fills in values, then prints the simulator's value
 * map. It then switches zones, saves, clears and reloads, and finally renames a parameter and
 * shows that a repeated name is refused.
 */
import java.io.File;
import java.util.Map;
import java.util.TreeSet;

import db.Ecosystem;
import db.ObteRixException;
import db.Parameter;

/**
 * A short example of the db package: an ecosystem with two species and two parameters, its
 * values for the simulator, its zones, a save and a load, and a parameter renamed.
 * Run it from the project's root: mvn -q compile && java -cp target/classes examples/EcosystemExample.java
 */
public class EcosystemExample {

	public static void main(String[] args) throws Exception {
		Ecosystem ecosystem = Ecosystem.getInstance();
		ecosystem.setNumberOfSpecies(2);
		ecosystem.setNumberOfParameters(2);
		Parameter growth = ecosystem.getParameters().get(0);
		Parameter mortality = ecosystem.getParameters().get(1);
		growth.setName("r");
		mortality.setName("m");
		// The first index picks the species and the second the parameter, both counted from 1, so
		// these three calls land under the keys r{1,1}, r{2,1} and m{1,2}.
		ecosystem.setParameterValue(1, 1, 1.5);
		ecosystem.setParameterValue(2, 1, 2.0);
		ecosystem.setParameterValue(1, 2, 0.25);
		ecosystem.setPopulationValue(1, 1, 1, 100);
		ecosystem.setPopulationValue(1, 1, 2, 40.5);
		ecosystem.setPopulationValue(1, 2, 1, 30);

		Map<String, Number> values = ecosystem.getParameterValues();
		System.out.println("Values for the simulator (" + values.size() + " in all):");
		// Keys that were never set, such as m{2,2} or q{2,3}, come back as 0. The printed class
		// shows whether a value is held as an Integer or a Double, as the test checks for whole
		// values.
		for (String key : new String[] { "alpha", "r{1,1}", "r{2,1}", "m{1,2}", "m{2,2}", "q{1,1}", "q{1,2}", "q{2,1}", "q{2,3}" })
			System.out.println("  " + key + " = " + values.get(key) + " (" + values.get(key).getClass().getSimpleName() + ")");

		ecosystem.setZones(3);
		// The keys are copied into a TreeSet so they print sorted, because the HashMap behind
		// getParameters has no fixed order.
		System.out.println("3 zones, species 1: " + new TreeSet<>(ecosystem.getSpecies().get(0).getParameters().keySet()));
		// Going back to one zone turns the population keys back into their form without a zone, as
		// the test checks.
		ecosystem.setZones(1);
		System.out.println("1 zone, species 1:  " + new TreeSet<>(ecosystem.getSpecies().get(0).getParameters().keySet()));

		File file = File.createTempFile("ecosystem", ".ser");
		file.deleteOnExit();
		System.out.println("Saved to " + file + ": " + ecosystem.save(file));
		// clear empties the ecosystem, so the species count and parameters printed next can only
		// have come from the file.
		ecosystem.clear();
		System.out.println("Loaded: " + Ecosystem.load(file) + ", " + Ecosystem.getInstance().getSpecies().size()
				+ " species, parameters " + Ecosystem.getInstance().getParameters());

		// The instance is fetched again after load, as the test also does, instead of reusing the
		// earlier reference.
		ecosystem = Ecosystem.getInstance();
		ecosystem.getParameters().get(1).setName("mu");
		System.out.println("m renamed mu, species 1: " + new TreeSet<>(ecosystem.getSpecies().get(0).getParameters().keySet()));
		try {
			// Parameter 1 is already named r and r-keyed values exist, so this name is refused
			// with ObteRixException, just as the test shows for m.
			ecosystem.getParameters().get(0).setName("r");
		} catch (ObteRixException e) {
			System.out.println("Naming parameter 1 r again is refused: " + e.getMessage());
		}
	}

}
