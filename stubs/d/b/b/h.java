// Stand-in for the obfuscated Gson JSON primitive: a thin wrapper that hands on to Gson's JsonPrimitive.
package d.b.b;

import com.google.gson.JsonPrimitive;

public class h extends b_2 {
    public h(Number value) {
        super(new JsonPrimitive(value));
    }

    public h(String value) {
        super(new JsonPrimitive(value));
    }

    public h(Boolean value) {
        super(new JsonPrimitive(value));
    }
}
