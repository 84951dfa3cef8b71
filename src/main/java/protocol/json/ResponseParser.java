package protocol.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    public int[] ids;
    public int errorCode;
    public final int type;

    /**
     * errorCode stays -1 and ids stays null until parse succeeds.
     */
    public ResponseParser(int i) {
        this.type = i;
        this.ids = null;
        this.errorCode = -1;
    }

    /**
     * The "id" array, "errorCode" and "errorMsg" must all exist or JSONException is thrown. If
     * only "errorMsg" is missing, errorCode is already updated but ids is not.
     */
    public final void parse(Object obj) throws JSONException {
        JSONObject jSONObject = new JSONObject((String) obj);
        JSONArray jSONArray = jSONObject.getJSONArray("id");
        this.errorCode = jSONObject.getInt("errorCode");
        jSONObject.getString("errorMsg");
        this.ids = new int[jSONArray.length()];
        for (int i = 0; i < jSONArray.length(); i++) {
            this.ids[i] = jSONArray.getInt(i);
        }
    }
}
