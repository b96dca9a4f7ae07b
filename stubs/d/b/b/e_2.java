// Stand-in for the obfuscated Gson JSON object: a thin wrapper that hands on to Gson's JsonObject.
package d.b.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class e_2 extends b_2 {
    public e_2() {
        this(new JsonObject());
    }

    e_2(JsonObject object) {
        super(object);
    }

    public void a(String name, b_2 value) {
        ((JsonObject) a).add(name, value.a);
    }

    public boolean b(String name) {
        return ((JsonObject) a).has(name);
    }

    /** The member's value, or null when there is none. */
    public b_2 a(String name) {
        JsonElement value = ((JsonObject) a).get(name);
        return value == null ? null : new b_2(value);
    }
}
