/*
 * Holds a label and two JSON arrays in public mutable fields, which the constructor fills in.
 */
package unnamed;

import org.json.JSONArray;

public class ArrayBundle {

    public String label;
    public JSONArray firstArray;
    public JSONArray secondArray;

    public ArrayBundle(String id, String label, JSONArray firstArray, JSONArray secondArray) {
        this.label = label;
        this.firstArray = firstArray;
        this.secondArray = secondArray;
    }
}
