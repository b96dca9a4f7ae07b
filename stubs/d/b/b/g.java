// Stand-in for the obfuscated Gson JSON parser: hands on to Gson's JsonParser.
package d.b.b;

import com.google.gson.JsonParser;

public class g {
    public b_2 a(String json) {
        return new b_2(JsonParser.parseString(json));
    }
}
