/*
 * Copies JSON objects into Java objects and Java objects back into JSON by reflection, matching
 * each field name to a JSON key. parseObject builds or reuses an instance, fills each superclass's
 * declared fields first through recursion, then the class's own fields; serializeObject walks the
 * hierarchy the same way, writing into one JSONObject. Map and List fields are handled only if a
 * MapRequest or ListRequest was registered in converters under a TypeKey of the field name and its
 * declaring class, so registerConverter must be called first. Nested objects recurse, and any
 * exception makes that call return null.
 */
package ad.render;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JsonMapper is a utility class for converting between Java objects and JSON
 * using reflection. It supports automatic field discovery and invocation of the
 * first declared constructor during deserialization, and handles both primitive
 * and complex object types.
 *
 * Generic unsupported type will be ignored
 */
public class JsonMapper<T> {

    /**
     * Keyed by a TypeKey built from a field name and the class that declares the field; looked up
     * only for Map and List fields, in both directions.
     */
    public Map<TypeKey, TypedRequest> converters;

    /**
     * Starts empty, so until converters are registered every Map and List field is skipped in both
     * directions.
     */
    public JsonMapper() {
        converters = new HashMap<>();
    }

    /**
     * Decides whether a map value or list item is read or written as it stands instead of
     * recursing; short, char and their boxed types are not in the set, so such values take the
     * nested-object path.
     */
    public static boolean isSimpleType(Class<?> inClass) {
        return int.class == inClass
                || Integer.class == inClass
                || boolean.class == inClass
                || Boolean.class == inClass
                || double.class == inClass
                || Double.class == inClass
                || float.class == inClass
                || Float.class == inClass
                || long.class == inClass
                || Long.class == inClass
                || String.class == inClass
                || byte.class == inClass
                || Byte.class == inClass;
    }

    /**
     * Convert JSONObject to an instance of any type T
     *
     * @param jsonObject the object to set
     * @param clz        root class
     * @return an instance from reflection
     */
    public T fromJson(JSONObject jsonObject, Class<T> clz) {
        // Passes no parent and no instance, so a fresh object is built; Class.cast lets null
        // through, so any failure below returns null instead of throwing.
        return clz.cast(parseObject(jsonObject, clz, null, null));
    }


    /**
     * Convert JSONObject to an instance of any type T
     *
     * @param jsonObject the object to set
     * @param clz        class of object we will set into
     * @param clzInstance instance of clz
     * @return an instance from reflection
     * <p>
     * we will try to minimise the exceptions, as best as we can
     */
    public final Object parseObject(JSONObject jsonObject, Class<?> clz, Object parent, Object clzInstance) {
        // A non-null clzInstance comes from the superclass recursion below: the subclass's object
        // is reused so inherited fields land on the same instance.
        Object instance = clzInstance;
        try {
            clz.getSimpleName();

            if (instance == null) {
                // create a new instance
                Constructor<?>[] constructors = clz.getDeclaredConstructors();
                // Only interfaces, arrays and primitive types report no declared constructors; for
                // those newInstance throws and the parse returns null.
                if (constructors.length == 0)
                    instance = clz.newInstance();
                else {
                    // Takes whichever constructor the reflection API lists first; that order is
                    // not fixed by the API, so with several constructors any of them may be used.
                    Constructor<?> c = constructors[0];
                    c.setAccessible(true);
                    int paramsCount = c.getParameterTypes().length;

                    if (paramsCount == 0) {
                        instance = c.newInstance();
                    } else {
                        Object[] params = new Object[paramsCount];

                        int counter = 0;
                        for (Class<?> paramClass : c.getParameterTypes()) {
                            // Fills each parameter with a neutral value: 0 for int and long, false
                            // for boolean, 0.0 or 0f for double and float, null otherwise. A long
                            // parameter receives Integer 0, which reflection widens; a byte, short
                            // or char parameter given null makes newInstance throw, so the parse
                            // returns null. The constructor body still runs with these values
                            // before fields are overwritten.
                            if (int.class == paramClass || long.class == paramClass)
                                params[counter++] = 0;
                            else if (boolean.class == paramClass)
                                params[counter++] = false;
                            else if (double.class == paramClass || float.class == paramClass)
                                params[counter++] = double.class == paramClass ? (Object) 0.0 : (Object) 0f;
                            else
                                params[counter++] = null;
                        }

                        instance = c.newInstance(params);
                    }
                }
            }

            // Call super class recursively
            if (clz.getSuperclass() != null)
                instance = parseObject(jsonObject, clz.getSuperclass(), parent, instance);

            // Deserialise into instance subclass
            for (Field f : clz.getDeclaredFields()) {

                // Runs after the superclass recursion, so inherited fields are already set;
                // setAccessible allows writing private fields.
                f.setAccessible(true);

                String key = f.getName();
                // A field is touched only when the JSON has a key equal to its exact name and it
                // lacks NoSerialize; otherwise it keeps whatever the constructor gave it.
                if (jsonObject.has(key) && !f.isAnnotationPresent(NoSerialize.class)) {

                    // Scalars go through the typed getters, which convert where org.json can and
                    // throw otherwise, failing the whole parse; narrowing casts wrap silently,
                    // e.g. 300 for a byte field becomes 44, and floats are read as doubles then
                    // cast. String fields use optString, so 5 becomes "5".
                    Class<?> fieldClz = f.getType();

                    // "static", on ignore, since we can't set
                    if (Modifier.isStatic(f.getModifiers()))
                        continue;

                    // types
                    if (int.class == fieldClz)
                        f.setInt(instance, jsonObject.getInt(key));
                    else if (Integer.class == fieldClz)
                        f.set(instance, jsonObject.getInt(key));
                    else if (boolean.class == fieldClz)
                        f.setBoolean(instance, jsonObject.getBoolean(key));
                    else if (Boolean.class == fieldClz)
                        f.set(instance, jsonObject.getBoolean(key));
                    else if (double.class == fieldClz)
                        f.setDouble(instance, jsonObject.getDouble(key));
                    else if (Double.class == fieldClz)
                        f.set(instance, jsonObject.getDouble(key));
                    else if (float.class == fieldClz)
                        f.setFloat(instance, (float) jsonObject.getDouble(key));
                    else if (Float.class == fieldClz)
                        f.set(instance, (float) jsonObject.getDouble(key));
                    else if (long.class == fieldClz)
                        f.setLong(instance, jsonObject.getLong(key));
                    else if (Long.class == fieldClz)
                        f.set(instance, jsonObject.getLong(key));
                    else if (byte.class == fieldClz)
                        f.setByte(instance, (byte) jsonObject.getInt(key));
                    else if (Byte.class == fieldClz)
                        f.set(instance, (byte) jsonObject.getInt(key));

                        // string
                    else if (String.class == fieldClz)
                        f.set(instance, jsonObject.optString(key));

                        // json (set as is)
                    else if (JSONObject.class == fieldClz)
                        f.set(instance, jsonObject.getJSONObject(key));
                    else if (JSONArray.class == fieldClz)
                        f.set(instance, jsonObject.getJSONArray(key));

                        // map
                    else if (Map.class.isAssignableFrom(fieldClz)) {
                        // parse map
                        TypeKey typeKey = new TypeKey(key, clz);
                        // The lookup uses the class whose declared fields are being walked, so a
                        // converter registered against a subclass does not apply to a Map field
                        // declared in its superclass.
                        TypedRequest converter = converters.get(typeKey);
                        // Without a MapRequest, or when the JSON value is not an object, the field
                        // is left as it was.
                        if (converter instanceof MapRequest) {
                            JSONObject jsonMap = jsonObject.optJSONObject(key);
                            if (jsonMap != null) {
                                MapRequest request = (MapRequest) converter;
                                // Entries are put into whatever map the converter's parser
                                // returns, keyed by the JSON object's string keys.
                                Map map = (Map) request.parser.parse();

                                Iterator<String> iter = jsonMap.keys();
                                while (iter.hasNext()) {
                                    String mapKey = iter.next();
                                    Object mapObj;

                                    // Integer, Double, Float, Long and Byte values go through
                                    // typed getters; Boolean and String values are taken with get
                                    // and must already be the matching JSON type.
                                    if (isSimpleType(request.valueType)) {
                                        Class<?> itemClz = request.valueType;

                                        if (Integer.class == itemClz)
                                            mapObj = jsonMap.getInt(mapKey);
                                        else if (Double.class == itemClz)
                                            mapObj = jsonMap.getDouble(mapKey);
                                        else if (Float.class == itemClz)
                                            mapObj = (float) jsonMap.getDouble(mapKey);
                                        else if (Long.class == itemClz)
                                            mapObj = jsonMap.getLong(mapKey);
                                        else if (Byte.class == itemClz)
                                            mapObj = (byte) jsonMap.getInt(mapKey);
                                        else
                                            mapObj = jsonMap.get(mapKey);

                                        // A mismatched value fails here: "true" as a string for a
                                        // Boolean value type throws ClassCastException and the
                                        // whole parse returns null.
                                        mapObj = request.valueType.cast(mapObj);
                                    } else {
                                        // parse json object
                                        JSONObject jsonMapItem = jsonMap.getJSONObject(mapKey);
                                        // Any other value type must be a JSON object and is built
                                        // independently through fromJson.
                                        mapObj = fromJson(jsonMapItem, request.valueType);
                                    }
                                    map.put(mapKey, mapObj);
                                }

                                f.set(instance, map);
                            }
                        } else
                            fieldClz.getSimpleName(); // no parser available
                    } else if (List.class.isAssignableFrom(fieldClz)) {
                        // parse list
                        TypeKey typeKey = new TypeKey(key, clz);
                        TypedRequest converter = converters.get(typeKey);
                        // An unregistered List field, or a JSON value that is not an array, leaves
                        // the field unchanged.
                        if (converter instanceof ListRequest) {
                            JSONArray jsonList = jsonObject.optJSONArray(key);

                            if (jsonList != null) {
                                ListRequest request = (ListRequest) converter;
                                List list = request.parse();

                                for (int idx = 0; idx < jsonList.length(); idx++) {
                                    Object listObj;
                                    Class<?> itemClz = request.getElementType();

                                    if (Integer.class == itemClz)
                                        listObj = jsonList.getInt(idx);
                                    else if (Double.class == itemClz)
                                        listObj = jsonList.getDouble(idx);
                                    else if (Float.class == itemClz)
                                        listObj = (float) jsonList.getDouble(idx);
                                    else if (Long.class == itemClz)
                                        listObj = jsonList.getLong(idx);
                                    else if (Byte.class == itemClz)
                                        listObj = (byte) jsonList.getInt(idx);
                                    else
                                        listObj = jsonList.get(idx);

                                    // Chooses by the runtime class of the value read, not the
                                    // declared element type: a number or string item is cast, e.g.
                                    // 7 with Integer elements stays 7, while a JSON object item is
                                    // a JSONObject and goes to fromJson.
                                    if (isSimpleType(listObj.getClass()))
                                        listObj = request.getElementType().cast(listObj);
                                    else {
                                        // parse json object
                                        JSONObject jsonListItem = jsonList.getJSONObject(idx);
                                        listObj = fromJson(jsonListItem, request.getElementType());
                                    }

                                    // Items whose nested parse failed come back null and are
                                    // dropped, so three items with one failing yield a list of
                                    // two.
                                    if (listObj != null)
                                        list.add(listObj);
                                }

                                f.set(instance, list);
                            }
                        }
                    }

                    // complex objects
                    else {
                        // Any other field type needs a JSON object value; anything else leaves the
                        // field unchanged.
                        JSONObject json = jsonObject.optJSONObject(key);

                        if (json != null) {
                            // Builds a new object of the field's declared type, not of any
                            // subclass; if that type cannot be constructed or parsed, null is
                            // assigned to the field.
                            Object object = parseObject(json, fieldClz, instance, null);

                            // set on parent
                            f.set(instance, object);
                        }
                    }
                }
            }
            return instance;
        } catch (Exception e) {
        }
        // Reached after any exception at this level, including from the superclass pass, so one
        // bad field discards the whole object.
        return null;
    }

    /**
     * Convert an instance of any type T to JSONObject
     *
     * @param instance object to convert
     * @return JSONObject
     */
    public JSONObject toJson(T instance) {
        // Uses the runtime class, so subclass fields are included; a null instance throws
        // NullPointerException here, outside the catch in serializeObject.
        return serializeObject(instance, instance.getClass());
    }

    /**
     * Convert a complex object to JSONObject
     *
     * @param instance the object
     * @param clz      class of object
     * @return JSONObject
     */
    public final JSONObject serializeObject(Object instance, Class<?> clz) {
        try {
            clz.getSimpleName();

            JSONObject jsonObject = null;

            Class<?> superClz = clz.getSuperclass();
            // Stops below Object and writes superclass fields first into the same JSONObject, so a
            // same-named subclass field overwrites the inherited value.
            if (superClz != null && Object.class != superClz) {
                superClz.getSimpleName();

                jsonObject = serializeObject(instance, superClz);
            }

            // Null here means clz extends Object directly or the superclass pass threw; in the
            // latter case only the inherited fields are lost, not the whole result.
            if (jsonObject == null)
                jsonObject = new JSONObject();


            // Serialise instance to JSON
            for (Field f : clz.getDeclaredFields()) {

                // Null-valued fields are omitted rather than written as JSON null, so parsing the
                // output back leaves them at their constructor values.
                f.setAccessible(true);

                // skip for null
                if (f.get(instance) == null) {
                    f.getName();
                    continue;
                }

                Class<?> fieldClz = f.getType();

                // skip for static
                if (Modifier.isStatic(f.getModifiers()))
                    continue;

                // allow declared class annotation to skip inner objects
                if (f.isAnnotationPresent(NoSerialize.class))
                    continue;

                // Enclosing instance held by an inner class
                boolean isInnerClass = !Modifier.isStatic(clz.getModifiers()) && clz.getEnclosingClass() == fieldClz;
                // In a non-static nested class, any field typed exactly as the enclosing class is
                // skipped, which covers the hidden reference to the outer instance and keeps
                // serialization from walking back into it.
                if (isInnerClass) {
                    continue;
                }

                // The field name becomes the key, matching what parseObject looks for. Boxed
                // values are unboxed into the org.json put overloads; byte widens to int and float
                // to double, so 0.1f is written as 0.10000000149011612.
                String key = f.getName();

                // types
                if (int.class == fieldClz || Integer.class == fieldClz)
                    jsonObject.put(key, (int) f.get(instance));
                else if (boolean.class == fieldClz || Boolean.class == fieldClz)
                    jsonObject.put(key, (boolean) f.get(instance));
                else if (double.class == fieldClz || Double.class == fieldClz)
                    jsonObject.put(key, (double) f.get(instance));
                else if (float.class == fieldClz || Float.class == fieldClz)
                    jsonObject.put(key, (float) f.get(instance));
                else if (long.class == fieldClz || Long.class == fieldClz)
                    jsonObject.put(key, (long) f.get(instance));
                else if (byte.class == fieldClz || Byte.class == fieldClz)
                    jsonObject.put(key, (byte) f.get(instance));
                else if (String.class == fieldClz)
                    jsonObject.put(key, f.get(instance));
                else if (JSONObject.class == fieldClz)
                    jsonObject.put(key, f.get(instance));
                else if (JSONArray.class == fieldClz)
                    jsonObject.put(key, f.get(instance));

                    // map
                else if (Map.class.isAssignableFrom(fieldClz)) {
                    // With a MapRequest registered the map is always written, as {} when empty;
                    // keys become strings via toString, simple values go in as they are, others
                    // recurse, null values are skipped. Without one the field is left out of the
                    // output.
                    TypeKey typeKey = new TypeKey(key, clz);
                    TypedRequest converter = converters.get(typeKey);
                    if (converter instanceof MapRequest) {
                        JSONObject jsonMap = new JSONObject();

                        Object o = f.get(instance);
                        if (o != null) {
                            Map map = (Map) o;
                            for (Object k : map.keySet()) {
                                // get object
                                Object v = map.get(k);

                                if (v != null) {
                                    // convert object to json
                                    if (!isSimpleType(v.getClass()))
                                        v = serializeObject(v, v.getClass());
                                    // add to map json
                                    jsonMap.put(k.toString(), v);
                                }
                            }
                        }

                        // add map to parent json
                        jsonObject.put(key, jsonMap);
                    } else
                        fieldClz.getSimpleName(); // no parser available
                } else if (List.class.isAssignableFrom(fieldClz)) {
                    // Lists follow the same rules: written only with a ListRequest registered,
                    // skipping null items and items whose nested serialization returned null.
                    TypeKey typeKey = new TypeKey(key, clz);
                    TypedRequest converter = converters.get(typeKey);
                    if (converter instanceof ListRequest) {
                        JSONArray jsonList = new JSONArray();

                        Object o = f.get(instance);
                        if (o != null) {
                            List list = (List) o;
                            for (Object item : list) {
                                if (item != null) {
                                    // convert object to json
                                    if (!isSimpleType(item.getClass()))
                                        item = serializeObject(item, item.getClass());
                                    // add to json array
                                    if (item != null)
                                        jsonList.put(item);
                                }
                            }
                        }

                        // add json array to parent json
                        jsonObject.put(key, jsonList);
                    } else
                        fieldClz.getSimpleName(); // no parser available
                } else {
                    // serialise object
                    Object v = f.get(instance);

                    // Nested objects are serialized by their runtime class while parsing builds
                    // the declared type, so a field holding a subclass loses the subclass's fields
                    // on the way back.
                    if (v != null) {
                        // convert object to json
                        v = serializeObject(v, v.getClass());

                        // add to parent
                        jsonObject.put(key, v);
                    } else {
                        fieldClz.getSimpleName();
                    }
                }
            }

            return jsonObject;

        } catch (Exception e) {
        }

        // On any exception toJson gets null, while a superclass pass that fails is replaced by an
        // empty object in the subclass call.
        return null;
    }

    /**
     * Registers a custom TypedRequest converter for a specific field within a class.
     *
     * <p>If a field of type List or Map needs to be handled, a corresponding
     * ListRequest or MapRequest must be registered using this method.</p>
     *
     * @param key     the TypeKey representing the target field (class name and field name)
     * @param request the TypedRequest implementation to use for parsing that field
     * @return this JsonMapper instance (for method chaining)
     */
    public JsonMapper<T> registerConverter(TypeKey key, TypedRequest request) {
        // Must run before parsing or serializing the affected fields; a second registration under
        // an equal key replaces the first.
        converters.put(key, request);
        return this;
    }
}
