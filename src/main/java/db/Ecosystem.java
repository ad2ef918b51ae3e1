package db;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class centralizes the data about the ecosystem that will be obtained for
 * the simulation. It can save and load the data to/from disk
 */
public class Ecosystem implements Serializable {

	private static final long serialVersionUID = -8106602599022039820L;

	/**
	 * This is where I save the only instance of this class
	 */
	private static Ecosystem singleton = null;

	/**
	 * Platform classes that may appear in a stored ecosystem file, besides the
	 * classes of this package
	 */
	private static final Set<String> LOADABLE_CLASSES = new HashSet<String>(Arrays.asList("java.lang.String",
			"java.lang.Number", "java.lang.Double", "java.lang.Integer", "java.lang.Long", "java.lang.Float",
			"java.lang.Short", "java.lang.Byte", "java.lang.Boolean", "java.lang.Character", "java.lang.Enum",
			"java.util.ArrayList", "java.util.LinkedList", "java.util.Vector", "java.util.HashMap",
			"java.util.LinkedHashMap", "java.util.Hashtable", "java.util.HashSet", "java.util.LinkedHashSet"));

	/**
	 * Tells whether a class named in a stored ecosystem file may be loaded
	 * 
	 * @param name The class name as written in the stream
	 * @return true if the class belongs to the ecosystem data
	 */
	private static boolean isLoadableClass(String name) {
		if (name.startsWith("[")) {
			String component = name.substring(name.lastIndexOf('[') + 1);
			if (component.length() == 1)
				return (true);
			if (component.startsWith("L") && component.endsWith(";"))
				return (isLoadableClass(component.substring(1, component.length() - 1)));
			return (false);
		}
		return (name.startsWith("db.") || LOADABLE_CLASSES.contains(name));
	}

	/**
	 * A list of species for this ecosystem
	 */
	private List<Species> species;

	/**
	 * A list of parameters for the population of this ecosystem
	 */
	private List<Parameter> parameters;

	/**
	 * Stores, if any, the current G-PLINGUA code for the target model
	 */
	private String pLinguaFile = null;

	/**
	 * Default number of zones
	 */
	private int zones = 1;

	/**
	 * Check if parameter with the given name and id exists
	 * 
	 * @param parameterName Name of the parameter
	 * @param parameterID   Id for the parameter's name
	 * @return true if the species defines the specified parameter
	 */
	public static boolean existsParameter(String parameterName, int parameterID) {

		boolean found = false;

		Iterator<Species> speciesIt = getInstance().getSpecies().iterator();
		Species sp = null;
		String parameterStr;
		while (speciesIt.hasNext() && !found) {
			sp = speciesIt.next();
			parameterStr = parameterName + "{" + (sp.getId() + 1) + "," + parameterID + "}";
			found = sp.getParameters().containsKey(parameterStr);
		}

		return (found);

	}

	/**
	 * Returns the values of modified alpha
	 * 
	 * @return The values of alpha
	 */
	private double[] getAlphaValue() {

		int i, j;

		double value[] = new double[zones];

		for (i = 0; i < zones; i++)
			value[i] = 0.0;

		if (species.size() > 0) {

			for (j = 0; j < zones; j++) {

				Double val;
				for (i = 1; i <= 25; i++) {

					if (zones == 1)
						val = species.get(0).getParameters().get("q{1," + i + "}");
					else
						val = species.get(0).getParameters().get("q{1," + i + "," + (j + 1) + "}");

					if (val != null)
						value[j] += val;
				}

				value[j] = Math.ceil(value[j] * 682 * 1.1);
			}
		}

		return (value);
	}

	/**
	 * Set the number of species in the ecosystem
	 * 
	 * @param n Number of species
	 */
	public void setNumberOfSpecies(int n) {
		int i;
		if (n > species.size()) {
			for (i = species.size(); i < n; i++)
				species.add(new Species("", i));
		} else if (n < species.size()) {
			n = species.size() - n;
			for (i = 0; i < n; i++)
				species.remove(species.size() - 1);
		}
	}

	/**
	 * Returns the current G-PLINGUA code file.
	 * 
	 * @return The current G-PLINGUA code file for the ecosystem
	 */
	public String getPLinguaFile() {
		return (pLinguaFile);
	}

	/**
	 * Set the P-Lingua file for this ecosystem
	 * 
	 * @param file The new P-Lingua file to use
	 */
	public void setPLinguaFile(String file) {
		this.pLinguaFile = file;
	}

	/**
	 * Set the number of parameters
	 * 
	 * @param n Number of parameters
	 */
	public void setNumberOfParameters(int n) {

		int i;

		if (n > parameters.size()) {
			for (i = parameters.size(); i < n; i++)
				parameters.add(new Parameter(i));
		}
		if (n < parameters.size()) {
			n = parameters.size() - n;
			for (i = 0; i < n; i++)
				parameters.remove(parameters.size() - 1);
		}

	}

	/**
	 * Return a list of species
	 * 
	 * @return The list of species
	 */
	public List<Species> getSpecies() {
		return species;
	}

	/**
	 * Returns a list of parameters
	 * 
	 * @return the list of parameters
	 */
	public List<Parameter> getParameters() {
		return parameters;
	}

	/**
	 * This method loads an ecosystem from a file
	 * 
	 * @param file The file to load
	 * @return true if the file was loaded, false in other case
	 */
	public static boolean load(java.io.File file) {
		// Create the file to load
		try (FileInputStream streamIn = new FileInputStream(file)) {
			try {
				ObjectInputStream objectinputstream = new ObjectInputStream(streamIn) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc)
							throws IOException, ClassNotFoundException {
						if (!isLoadableClass(desc.getName()))
							throw new InvalidClassException(desc.getName(), "Unexpected class in ecosystem file");
						return (super.resolveClass(desc));
					}
				};
				try {
					Object obj = objectinputstream.readObject();
					objectinputstream.close();
					if (!(obj instanceof Ecosystem))
						return (false);
					else
						singleton = (Ecosystem) obj;
					if (singleton.getZones() == 0)
						singleton.setZones(1);
					return (true);
				} // Exception when reading the object
				catch (ClassNotFoundException e) {
					return (false);
				}
			} // Exception when creating the stream
			catch (IOException e) {
			}
		} // Exception when opening or closing the stream
		catch (IOException e) {
		}
		return (false);
	}

	/**
	 * This method saves the ecosystem to a file
	 * 
	 * @param file The file to save
	 * @return true if the data was saved, false in other case
	 */
	public boolean save(java.io.File file) {
		// Create the file to save
		try (java.io.FileOutputStream streamOut = new FileOutputStream(file)) {
			try {
				ObjectOutputStream streamOut2 = new ObjectOutputStream(streamOut);
				streamOut2.writeObject(this);
				streamOut2.close();
				return (true);
			} // Exception thrown when creating the output stream
			catch (IOException e) {
			}
		} // Exception thrown when opening or closing the output file
		catch (IOException e) {
		}
		return (false);
	}

	/**
	 * This method clears the ecosystem for a new working session
	 */
	public void clear() {
		species.clear();
		parameters.clear();
		pLinguaFile = null;
	}

	/**
	 * Return the current values of parameters for the simulator
	 * 
	 * @return A non-modifiable map with the variables and their values
	 */
	public java.util.Map<String, Number> getParameterValues() {
		java.util.Map<String, Number> map = new java.util.HashMap<String, Number>();

		if (zones != 1) {
			double[] alphaValues = getAlphaValue();
			for (int i = 0; i < zones; i++)
				map.put("alpha{" + (i + 1) + "}", alphaValues[i]);
		} else
			map.put("alpha", getAlphaValue()[0]);
		for (int i = 0; i < species.size(); i++) {
			for (int j = 0; j < parameters.size(); j++) {
				String param = parameters.get(j).getName();
				int id = parameters.get(j).getId() + 1;
				param += "{" + (i + 1) + "," + id + "}";
				Double value = species.get(i).getParameters().get(param);
				if (value == null)
					value = new Double(0);
				// Integral values are passed as Integer
				Number finalValue;
				if (value.intValue() == value.doubleValue())
					finalValue = new Integer(value.intValue());
				else
					finalValue = value;
				map.put(param, finalValue);
			}
			// Population values q{i,j} (or q{i,j,z} with multiple zones)
			for (int z = 0; z < zones; z++)
				for (int j = 0; j < 25; j++) {
					String param;
					if (zones == 1)
						param = "q{" + (i + 1) + "," + (j + 1) + "}";
					else
						param = "q{" + (i + 1) + "," + (j + 1) + "," + (z + 1) + "}";
					Double value = species.get(i).getParameters().get(param);
					if ((value == null) || (!species.get(i).isIncluded()))
						value = new Double(0);
					Number finalValue;
					if (value.intValue() == value.doubleValue())
						finalValue = new Integer((value.intValue()));
					else
						finalValue = value;
					map.put(param, finalValue);
				}
		}
		return (Collections.unmodifiableMap(map));
	}

	/**
	 * Save a population value of a state of a species and zone
	 * 
	 * @param zone       The zone ranging from 1-n
	 * @param speciesID  The id of the species starting at 1
	 * @param age        The state of the population starting at 1
	 * @param population The new population of the state
	 */
	public void setPopulationValue(int zone, int speciesID, int age, double population) {
		String param;
		if (zones == 1)
			param = "q{" + speciesID + "," + age + "}";
		else
			param = "q{" + speciesID + "," + age + "," + zone + "}";

		Species s = species.get(speciesID - 1);
		if (s != null)
			s.getParameters().put(param, new Double(population));
	}

	/**
	 * Save the a parameter value
	 * 
	 * @param speciesID   The id of the species starting at 1
	 * @param parameterID The id of the parameter starting at 1
	 * @param value       The new value of the parameter
	 */
	public void setParameterValue(int speciesID, int parameterID, double value) {
		String param;

		if ((parameterID - 1 < parameters.size()) && (parameterID > 0))
			param = parameters.get(parameterID - 1).getName();
		else
			param = "k";
		param += "{" + speciesID + "," + parameterID + "}";

		Species s = species.get(speciesID - 1);
		if (s != null)
			s.getParameters().put(param, new Double(value));
	}

	/**
	 * Save the a parameter value given its name
	 * 
	 * @param parameterName The name of the parameter
	 * @param speciesID     The id of the species starting at 1
	 * @param parameterID   The id of the parameter starting at 1
	 * @param value         The new value of the parameter
	 */
	public void setParameterValue(String parameterName, int speciesID, int parameterID, double value) {
		String param;
		param = parameterName + "{" + speciesID + "," + parameterID + "}";

		Species s = species.get(speciesID - 1);
		if (s != null)
			s.getParameters().put(param, new Double(value));
	}

	/**
	 * Private constructor
	 */
	private Ecosystem() {
		species = new ArrayList<Species>();
		parameters = new ArrayList<Parameter>();
	}

	/**
	 * Get the intrinsic singleton, no more public constructors, no instances...
	 * 
	 * @return The ecosystem's singleton
	 */
	public static Ecosystem getInstance() {
		if (singleton == null) {
			singleton = new Ecosystem();
		}
		return (singleton);
	}

	/**
	 * Retrieves the number of multiple zones defined for this ecosystem. Commonly,
	 * this will be 1, the traditional simulation.
	 * 
	 * @return The number of zones
	 */
	public int getZones() {
		return (zones);
	}

	/**
	 * This also will change the default values of the species. This is needed
	 * because the way we write the definitions of states in PLingua/PDP-WWTSim is
	 * different for multiple zones and unique zone systems.
	 * 
	 * @param zones The new number of zones
	 */
	public synchronized void setZones(int zones) {
		// When need to clone the parameters added to each zone
		Map<String, Double> params = new HashMap<String, Double>();
		String p, p1;
		Iterator<String> it;

		// We "translate" q{i,j} to q{i,j,p}
		if ((zones > 1) && (this.zones == 1)) {
			for (int i = 0; i < species.size(); i++) {
				it = species.get(i).getParameters().keySet().iterator();
				params.clear();
				while (it.hasNext()) {
					p = it.next();
					if (p.charAt(0) == 'q') {
						p1 = p.substring(0, p.length() - 1);
						for (int j = 0; j < zones; j++)
							params.put(p1 + "," + (j + 1) + "}", species.get(i).getParameters().get(p));
					} else
						params.put(p, species.get(i).getParameters().get(p));
				}
				species.get(i).getParameters().clear();
				species.get(i).getParameters().putAll(params);
			}
			// We "translate" q{i,j,p} to q{i,j}
		} else if ((zones == 1) && (this.zones > 1)) {
			for (int i = 0; i < species.size(); i++) {
				it = species.get(i).getParameters().keySet().iterator();
				params.clear();
				while (it.hasNext()) {
					p = it.next();
					if (p.charAt(0) == 'q') {
						p1 = p.substring(0, p.lastIndexOf(","));
						params.put(p1 + "}", species.get(i).getParameters().get(p));
					} else
						params.put(p, species.get(i).getParameters().get(p));
				}
				species.get(i).getParameters().clear();
				species.get(i).getParameters().putAll(params);
			}
		}

		this.zones = zones;

	}
}
