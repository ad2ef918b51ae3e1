package db;

import java.io.Serializable;
import java.util.Iterator;

/**
 * This class represents a parameter of the ecosystem. It is created/added and
 * deleted through the GUI.
 *
 */
public class Parameter implements Serializable {

	private static final long serialVersionUID = -8318491701444092821L;

	/**
	 * String representation of this parameter
	 */
	private String description;

	/**
	 * The ID of this parameter
	 */
	private int id;

	/**
	 * The name of the parameter
	 */
	private String name;

	/**
	 * Creates a parameter assigning the default name of 'k' to it
	 * 
	 * @param id The ID of this parameter
	 */
	public Parameter(int id) {
		this("k", id);
	}

	/**
	 * Set the name and id in this parameter creation method
	 * 
	 * @param name The name of the parameter
	 * @param id   The id of the parameter
	 */
	public Parameter(String name, int id) {
		this.name = name;
		this.id = id;
	}

	/**
	 * True description of this parameter
	 * 
	 * @return the description of this parameter
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of the parameter
	 * 
	 * @param description A new description for the parameter
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Accesor for the id of the parameter
	 * 
	 * @return The ID of the parameter
	 */
	public int getId() {
		return (id);
	}

	/**
	 * Sets the new identifier for this parameter. This moves any previous defined
	 * variable of this parameter to the new identifier
	 * 
	 * @param id THe new identifier (0 to N)
	 * @throws db.ObteRixException If the id already refers to other parameter
	 */
	public void setId(int id) throws ObteRixException {
		if (Ecosystem.existsParameter(getName(), id + 1))
			throw new ObteRixException("Repeated parameter");
		Iterator<Species> it = Ecosystem.getInstance().getSpecies().iterator();
		int oldId = this.getId();
		this.id = id;
		Species s;
		double val;
		String key;
		while (it.hasNext()) {
			s = it.next();
			key = this.getName() + "{" + (s.getId() + 1) + "," + (oldId + 1) + "}";
			if (s.getParameters().containsKey(key)) {
				val = s.getParameters().get(key);
				s.getParameters().remove(key);
				Ecosystem.getInstance().setParameterValue(this.getName(), s.getId() + 1, this.getId() + 1, val);
			}
		}
		this.id = id;
	}

	/**
	 * Returns the name of the parameter.
	 * 
	 * @return the name of the parameter
	 */
	public String getName() {
		if (name == null)
			name = "k";
		return name;
	}

	/**
	 * Sets the name of the parameter
	 * 
	 * @param name THe new name of the parameter
	 * @throws db.ObteRixException If a parameter with this name already exists
	 */
	public void setName(String name) throws ObteRixException {
		if (Ecosystem.existsParameter(name, getId() + 1))
			throw new ObteRixException("Repeated parameter");
		Iterator<Species> it = Ecosystem.getInstance().getSpecies().iterator();
		String oldName = this.getName();
		this.name = name;
		Species s;
		double val;
		String key;
		while (it.hasNext()) {
			s = it.next();
			key = oldName + "{" + (s.getId() + 1) + "," + (this.getId() + 1) + "}";
			if (s.getParameters().containsKey(key)) {
				val = s.getParameters().get(key);
				s.getParameters().remove(key);
				Ecosystem.getInstance().setParameterValue(this.getName(), s.getId() + 1, this.getId() + 1, val);
			}
		}
	}

	/**
	 * Return a chain that represents the parameter within ecosystem
	 * 
	 * @return name + "{i," + id + "}"
	 */
	public String toString() {
		return (name + "{i," + id + "}");
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Parameter other = (Parameter) obj;
		if (id != other.id)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

}
