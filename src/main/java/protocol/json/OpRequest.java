/*
 * Holds one operation request: an op code and JSON parameters, plus a type fixed at construction.
 */
package protocol.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpRequest {
    public JSONObject parameters;
    public int opCode;
    public final int type;

    public OpRequest(int opCode, JSONObject parameters, int type) {
        this.type = type;
        this.opCode = opCode;
        this.parameters = parameters;
    }

    /**
     * Produces {"OpCode": opCode, "Parameters": parameters} as a new object on each call; type is
     * not written.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("OpCode", this.opCode);
        json.put("Parameters", this.parameters);
        return json;
    }
}
