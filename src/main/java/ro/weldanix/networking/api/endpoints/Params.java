/*
 * Names the path placeholders, matching the {method_id} and {uuid} segments in endpoint templates.
 */
package ro.weldanix.networking.api.endpoints;

public final class Params {
	public final static String METHOD_ID = "method_id";

	public final static String UUID = "uuid";

	public final static Params INSTANCE = new Params();

	private Params() { }
}
