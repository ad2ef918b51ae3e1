package obteRix.factory;

import obteRix.data.AbstractObteRixData;

import java.util.Map;

/**
 * Builds the parameters of a model, by name, from the values the user typed into the data.
 */
public interface IParametersStrategy {

	Map<String, Number> getInitialParameters(AbstractObteRixData data);

}
