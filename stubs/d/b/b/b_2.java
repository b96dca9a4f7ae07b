// Stand-in for the obfuscated Gson JSON element: a thin wrapper that hands on to Gson's JsonElement.
package d.b.b;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    final JsonElement a;

    b_2(JsonElement element) {
        this.a = element;
    }

    /** The element as a string. */
    public String f() {
        return a.getAsString();
    }

    /** The elements of an array. */
    public List<b_2> c() {
        List<b_2> elements = new ArrayList<>();
        for (JsonElement element : a.getAsJsonArray()) {
            elements.add(new b_2(element));
        }
        return elements;
    }

    /** The element as an object; IllegalStateException when it is none. */
    public e_2 d() {
        return new e_2(a.getAsJsonObject());
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
