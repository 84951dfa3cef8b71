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
     * The type field is not serialized. A null parameters drops the "Parameters" key, because
     * org.json put with null removes the mapping.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("OpCode", this.opCode);
        jSONObject.put("Parameters", this.parameters);
        return jSONObject;
    }
}
