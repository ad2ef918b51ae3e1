package org.gcn.plinguacore.util;

import java.util.Date;

import cern.jet.random.engine.MersenneTwister;
import cern.jet.random.engine.RandomEngine;

/**
 * Stand-in for the random number generator of the P-system library (org.gcn.plinguacore), which
 * no registry serves: it hands out one colt random engine shared by the whole program.
 */
public class RandomNumbersGenerator {

	private static RandomEngine instance = null;

	private RandomNumbersGenerator() {
	}

	public static synchronized RandomEngine getInstance() {
		if (instance == null) {
			instance = new MersenneTwister(new Date());
		}
		return instance;
	}

}
