/*
 * Parses a JSON string response into an error code and an int array of ids; type is only stored.
 */
package protocol.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    public int[] ids;
    public int errorCode;
    public final int type;

    public ResponseParser(int type) {
        this.type = type;
        this.ids = null;
        // errorCode stays -1 and ids stays null until a parse succeeds.
        this.errorCode = -1;
    }

    /**
     * The argument must be a String, or a ClassCastException is thrown; a missing id, errorCode or
     * errorMsg key throws JSONException. errorCode is set before errorMsg is read, so a response
     * lacking only errorMsg updates errorCode but leaves ids as they were. Example:
     * {"id":[3,7],"errorCode":0,"errorMsg":""} gives ids {3,7} and errorCode 0.
     */
    public final void parse(Object response) throws JSONException {
        JSONObject json = new JSONObject((String) response);
        JSONArray idArray = json.getJSONArray("id");
        this.errorCode = json.getInt("errorCode");
        json.getString("errorMsg");
        this.ids = new int[idArray.length()];
        for (int i = 0; i < idArray.length(); i++) {
            this.ids[i] = idArray.getInt(i);
        }
    }
}
