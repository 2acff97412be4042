// Stand-in for the WildTangent Web Driver engine: no rendering, state kept in fields.
package wildtangent.webdriver;

public class wt3dLib {
	/**
	 * The page makes its engine control itself as a WT, so it is handed back as it is.
	 */
	public static WT getWT(Object ssc) {
		if (ssc instanceof WT) return (WT) ssc;
		throw new IllegalArgumentException("not an engine control: " + ssc);
	}
}
