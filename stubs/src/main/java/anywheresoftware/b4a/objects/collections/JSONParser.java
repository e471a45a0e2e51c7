// Stand-in for the B4A runtime: parses JSON into Maps (MyMap) and Lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		return toList(new JSONArray(text));
	}

	private static List toList(JSONArray array) throws JSONException {
		List list = new List();
		list.Initialize();
		for (int i = 0; i < array.length(); i++)
			list.Add(convert(array.get(i)));
		return list;
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONArray)
			return toList((JSONArray) o).getObject();
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> keys = jo.keys(); keys.hasNext();) {
				String k = keys.next();
				m.put(k, convert(jo.get(k)));
			}
			return m;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
