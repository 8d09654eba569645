/*
 * Takes a method name and a JSON object and returns a JSON result.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonRequestHandler {
    JSONObject handle(String method, JSONObject jsonObject);
}
