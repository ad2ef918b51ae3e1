package org.gcn.plinguacore.simulator;

import java.util.Map;

import org.gcn.plinguacore.util.RandomNumbersGenerator;

import cern.jet.random.Binomial;
import cern.jet.random.Poisson;

/**
 * Stand-in for the P-system simulator of the maker's library (org.gcn.plinguacore) running the
 * zebra mussel model: neither the library nor the model file can be had. It simulates the S
 * years once with plain rules read from the parameters' own keys. At the start, ages 1 to 6 of
 * zone k each hold q{1,k}+q{2,k}+q{3,k} mussels. Each year is two cycles c of 153 days; in each
 * cycle and zone the mussels of age a (semesters) bear g{c,a} larvae each, plus LE{y,k} in cycle
 * 1; each mussel of age a dies with probability m{a}, the others grow one age and those past age
 * 10 die; under the year's renewal scheme r = f{y} a share QM{r,k,s} of the larvae moves to zone
 * s, a share QM{r,k,0} is lost and the rest stays; the larvae that end in a zone become its age 1,
 * and each of the cycle's days shows a Poisson draw around their mean over the 153 days.
 */
public class ZebraMusselSimulator {

	public static final int ZONES = 17;
	public static final int AGES = 10;
	public static final int DAYS = 153;

	/** alive[k-1][y][a-1]: alive mussels of age a in zone k at the end of year y, 0 being the start. */
	public final long[][][] alive;
	/** dead[k-1][y-1]: mussels of zone k dead during year y. */
	public final long[][] dead;
	/** larvae[k-1][(y-1)*306+d-1]: larvae of zone k on day d of year y. */
	public final long[][] larvae;

	private final Map<String, Number> parameters;
	private final Binomial binomial = new Binomial(1, 0.5, RandomNumbersGenerator.getInstance());
	private final Poisson poisson = new Poisson(1, RandomNumbersGenerator.getInstance());

	private ZebraMusselSimulator(Map<String, Number> parameters, int years) {
		this.parameters = parameters;
		alive = new long[ZONES][years + 1][AGES];
		dead = new long[ZONES][years];
		larvae = new long[ZONES][years * 2 * DAYS];
	}

	public static ZebraMusselSimulator simulate(Map<String, Number> parameters) {
		int years = parameters.get("S").intValue();
		ZebraMusselSimulator simulator = new ZebraMusselSimulator(parameters, years);
		simulator.run(years);
		return simulator;
	}

	private double value(String key) {
		Number value = parameters.get(key);
		return value == null ? 0 : value.doubleValue();
	}

	private void run(int years) {
		long[][] mussels = new long[ZONES][AGES];
		for (int k = 1; k <= ZONES; k++) {
			long start = Math.round(value("q{1," + k + "}") + value("q{2," + k + "}") + value("q{3," + k + "}"));
			for (int a = 1; a <= 6; a++)
				mussels[k - 1][a - 1] = start;
			alive[k - 1][0] = mussels[k - 1].clone();
		}
		for (int y = 1; y <= years; y++) {
			int r = (int) value("f{" + y + "}");
			for (int c = 1; c <= 2; c++) {
				double[] born = new double[ZONES];
				for (int k = 1; k <= ZONES; k++) {
					long[] before = mussels[k - 1];
					born[k - 1] = c == 1 ? value("LE{" + y + "," + k + "}") : 0;
					for (int a = 1; a <= 6; a++)
						born[k - 1] += before[a - 1] * value("g{" + c + "," + a + "}");
					long[] after = new long[AGES];
					for (int a = 1; a <= AGES; a++) {
						long deaths = draw(before[a - 1], value("m{" + a + "}"));
						long survivors = before[a - 1] - deaths;
						if (a < AGES)
							after[a] = survivors;
						else
							deaths += survivors;
						dead[k - 1][y - 1] += deaths;
					}
					mussels[k - 1] = after;
				}
				double[] arrived = new double[ZONES];
				for (int k = 1; k <= ZONES; k++) {
					double gone = value("QM{" + r + "," + k + ",0}");
					for (int s = 1; s <= ZONES; s++) {
						double share = value("QM{" + r + "," + k + "," + s + "}");
						arrived[s - 1] += born[k - 1] * share;
						gone += share;
					}
					arrived[k - 1] += born[k - 1] * Math.max(0, 1 - gone);
				}
				for (int k = 1; k <= ZONES; k++) {
					mussels[k - 1][0] = Math.round(arrived[k - 1]);
					int first = (y - 1) * 2 * DAYS + (c - 1) * DAYS;
					for (int d = 0; d < DAYS; d++)
						larvae[k - 1][first + d] = draw(arrived[k - 1] / DAYS);
				}
			}
			for (int k = 1; k <= ZONES; k++)
				alive[k - 1][y] = mussels[k - 1].clone();
		}
	}

	/** How many of n die with probability p; past int range the spread is negligible. */
	private long draw(long n, double p) {
		if (n <= 0 || p <= 0)
			return 0;
		if (p >= 1)
			return n;
		if (n > Integer.MAX_VALUE)
			return Math.round(n * p);
		return binomial.nextInt((int) n, p);
	}

	/** A Poisson draw around the mean; past int range the mean itself. */
	private long draw(double mean) {
		if (mean <= 0)
			return 0;
		if (mean >= Integer.MAX_VALUE)
			return Math.round(mean);
		return poisson.nextInt(mean);
	}

}
