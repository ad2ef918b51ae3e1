/*
 * Checks the Ecosystem singleton against a fixed setup of two species and the parameters r and m.
 * The tests cover the flat value map built for the simulator, population keys gaining and losing a
 * zone index, saving and loading, and values moving when a parameter's name or id changes.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class EcosystemTest {
	private Ecosystem ecosystem;

	/** Two species and two parameters, r (id 0) and m (id 1). */
	@Before
	public void twoSpecies() throws ObteRixException {
		ecosystem = Ecosystem.getInstance();
		// The singleton lives on from one test to the next, so it is cleared and set back to one
		// zone before the setup is built.
		ecosystem.clear();
		ecosystem.setZones(1);
		ecosystem.setNumberOfSpecies(2);
		ecosystem.setNumberOfParameters(2);
		ecosystem.getParameters().get(0).setName("r");
		ecosystem.getParameters().get(1).setName("m");
		ecosystem.setParameterValue(1, 1, 1.5);
		ecosystem.setParameterValue(2, 1, 2.0);
		ecosystem.setPopulationValue(1, 1, 1, 100);
		ecosystem.setPopulationValue(1, 1, 2, 40.5);
		ecosystem.setPopulationValue(1, 2, 1, 30);
	}

	@Test
	public void simulatorValues() {
		Map<String, Number> values = ecosystem.getParameterValues();
		// One alpha, plus, for each of the two species, two parameter keys and 25 population keys,
		// q{s,1} to q{s,25}.
		assertEquals(1 + 2 * (2 + 25), values.size());
		assertEquals(Math.ceil(140.5 * 682 * 1.1), values.get("alpha"));
		assertEquals(1.5, values.get("r{1,1}"));
		assertEquals(2, values.get("r{2,1}"));
		// These calls use assertEquals(Object, Object), so whole values must come back as Integer:
		// r{2,1}, set as 2.0, is expected as 2, and unset keys as Integer 0.
		assertEquals(0, values.get("m{2,2}"));
		assertEquals(100, values.get("q{1,1}"));
		assertEquals(40.5, values.get("q{1,2}"));
		assertEquals(0, values.get("q{2,25}"));
	}

	@Test
	public void zonesTranslatePopulationKeysBothWays() {
		ecosystem.setZones(3);
		Map<String, Double> species1 = ecosystem.getSpecies().get(0).getParameters();
		assertEquals(7, species1.size());
		assertEquals(40.5, species1.get("q{1,2,3}"), 0);
		assertEquals(1.5, species1.get("r{1,1}"), 0);
		Map<String, Number> values = ecosystem.getParameterValues();
		// With several zones, the alpha key carries the zone count, here alpha{3}.
		assertEquals(Math.ceil(140.5 * 682 * 1.1), values.get("alpha{3}"));
		assertEquals(30, values.get("q{2,1,2}"));
		ecosystem.setZones(1);
		// species1 is still the same live map, so the change shows without fetching the map again.
		assertEquals(3, species1.size());
		assertEquals(100, species1.get("q{1,1}"), 0);
	}

	@Test
	public void saveAndLoadOnlyEcosystemData() throws Exception {
		File file = File.createTempFile("ecosystem", ".ser");
		file.deleteOnExit();
		assertTrue(ecosystem.save(file));
		ecosystem.clear();
		assertTrue(Ecosystem.load(file));
		assertEquals(40.5, Ecosystem.getInstance().getParameterValues().get("q{1,2}"));
		assertEquals("m", Ecosystem.getInstance().getParameters().get(1).getName());
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(new java.util.Date());
		}
		assertFalse(Ecosystem.load(file));
		// A child of a regular file cannot exist, so load meets a missing file and must return
		// false rather than throw.
		assertFalse(Ecosystem.load(new File(file, "missing")));
	}

	@Test
	public void newNameOrIdMovesValuesAndRepeatedOnesAreRefused() throws ObteRixException {
		Parameter r = ecosystem.getParameters().get(0);
		// Ids count from 0 and keys from 1, so id 4 moves r{2,1} to r{2,5}.
		r.setId(4);
		Map<String, Double> species2 = ecosystem.getSpecies().get(1).getParameters();
		assertEquals(2.0, species2.get("r{2,5}"), 0);
		assertFalse(species2.containsKey("r{2,1}"));
		r.setName("g");
		assertEquals(2.0, species2.get("g{2,5}"), 0);
		assertFalse(species2.containsKey("r{2,5}"));
		ecosystem.setParameterValue("g", 1, 1, 9);
		try {
			// Id 0 would map g onto g{1,1}, which now holds 9, so the change is refused and the id
			// stays 4.
			r.setId(0);
			throw new AssertionError("g{·,1} is taken");
		} catch (ObteRixException e) {
			assertEquals(4, r.getId());
		}
		ecosystem.setParameterValue(1, 2, 0.25);
		try {
			// Renaming m to its own name collides with the existing m{1,2}, and the refusal leaves
			// the stored 0.25 in place.
			ecosystem.getParameters().get(1).setName("m");
			throw new AssertionError("m{·,2} is taken");
		} catch (ObteRixException e) {
			assertEquals(0.25, ecosystem.getSpecies().get(0).getParameters().get("m{1,2}"), 0);
		}
	}

}
