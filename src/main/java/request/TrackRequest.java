/*
 * Builds a statistics row. The constructor takes the caller's context and the app code from
 * ApkInfoUtil. Each addParam re-serialises the whole params object into logMap, so the text always
 * reflects every accepted param.
 */
package request;

import android.content.Context;

import app.info.ApkInfoUtil;
import atom.agent.AtomAgentBean;

import org.json.JSONObject;

import java.util.Map;

/**
 * A statistics event of this app; each added param is kept in logMap as JSON text.
 */
public final class TrackRequest extends AtomAgentBean {
    public final String appId;
    private final JSONObject params = new JSONObject();

    public TrackRequest(Context context) {
        this.context = context;
        this.appId = ApkInfoUtil.getAppCode(context);
        this.logMap = params.toString();
    }

    public void addParam(String key, Object value) {
        try {
            // put replaces an existing key, so the last value given wins; a null value removes the
            // key.
            params.put(key, value);
        } catch (Exception e) {
            // org.json rejects only a null key or a non-finite number; that param is dropped.
        }
        logMap = params.toString();
    }

    public void addParams(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
    }
}
