package db;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a species of the ecosystem and holds the values of its
 * parameters and populations
 */
public class Species implements Serializable {

	private static final long serialVersionUID = 2913578046425306911L;

	/**
	 * The name of the species
	 */
	private String name;

	/**
	 * The ID of this species (0 to N)
	 */
	private int id;

	/**
	 * The values of the parameters and populations of this species, by key
	 * (name{species,id} or q{species,age} / q{species,age,zone})
	 */
	private HashMap<String, Double> parameters = new HashMap<String, Double>();

	/**
	 * Whether the populations of this species take part in the simulation
	 */
	private boolean included = true;

	/**
	 * Creates a species
	 * 
	 * @param name The name of the species
	 * @param id   The ID of the species (0 to N)
	 */
	public Species(String name, int id) {
		this.name = name;
		this.id = id;
	}

	/**
	 * Accesor for the id of the species
	 * 
	 * @return The ID of the species
	 */
	public int getId() {
		return (id);
	}

	/**
	 * Returns the values of the parameters and populations of this species
	 * 
	 * @return the map of values by key
	 */
	public Map<String, Double> getParameters() {
		return (parameters);
	}

	/**
	 * Tells whether the populations of this species take part in the simulation
	 * 
	 * @return true if the species is included
	 */
	public boolean isIncluded() {
		return (included);
	}

}
