/*
 * Gson uses this to turn one waterfall JSON object into a WaterfallTypeAdapter holding the network
 * key and an optional ad unit id.
 */
package model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a waterfall entry: "network" (the network key, required) and "ad_unit_id" (optional).
 */
public class WaterfallDeserializer implements JsonDeserializer<WaterfallTypeAdapter> {
    @Override
    public WaterfallTypeAdapter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // A missing network key fails the whole parse, with the offending entry in the message.
        if (!object.has("network")) {
            throw new JsonParseException("Waterfall entry without network: " + json);
        }
        // An absent key and an explicit JSON null both give a null ad unit id, so {"network":"x"}
        // reads as network x with none.
        JsonElement adUnit = object.get("ad_unit_id");
        return new WaterfallTypeAdapter(object.get("network").getAsString(), adUnit == null || adUnit.isJsonNull() ? null : adUnit.getAsString());
    }
}
