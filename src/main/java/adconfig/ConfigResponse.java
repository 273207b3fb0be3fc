/*
 * Reads a JSON config response from an Android JsonReader into three public fields: a list of
 * AdConfig objects, one CommonConfig and a list of named ConfigAction objects. Top-level keys
 * other than "responses" and "actions" are skipped. The static parse method wraps the reader in a
 * JsonReader and turns IO, state, JSON, number and assertion failures into ConfigParseException.
 * It closes the given Reader whether parsing succeeds or fails.
 */
package adconfig;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import shared.AdConfig;
import shared.CommonConfig;
import shared.ConfigAction;
import shared.ConfigParseException;

import streams.StreamUtils;

public final class ConfigResponse {
    public final Object actions;
    public final Object adConfigs;
    public final Object common;

    /**
     * Builds a response from parts that are already parsed; each argument is stored as given.
     */
    public ConfigResponse(List configs, CommonConfig commonConfig, List actionList) {
        adConfigs = configs;
        common = commonConfig;
        actions = actionList;
    }

    /**
     * Consumes one top-level JSON object, so the reader must be positioned before it. When keys
     * are absent the defaults are an empty ad config list, an empty action list, and a
     * CommonConfig parsed from "{}".
     */
    public ConfigResponse(JsonReader reader) throws IOException, JSONException {

        // Stays the immutable empty list when "ad_configs" is absent; a present but empty array
        // gives a new empty ArrayList instead.
        List configs = Collections.emptyList();

        ArrayList actions = new ArrayList();

        CommonConfig commonObj = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("responses".equals(name)) {
                // Only the first element of the "responses" array is read; endArray then requires
                // the array to end, so an empty array or a second element throws, and parse
                // reports that as ConfigParseException.
                reader.beginArray();
                reader.beginObject();

                while (reader.hasNext()) {
                    String name2 = reader.nextName();
                    if ("ad_configs".equals(name2)) {
                        ArrayList parsedConfigs = new ArrayList();
                        // A repeated "ad_configs" key replaces the earlier list rather than
                        // appending to it.
                        configs = parsedConfigs;
                        reader.beginArray();
                        while (reader.hasNext()) {
                            // Each AdConfig constructor consumes one array element and advances
                            // the reader past it.
                            parsedConfigs.add(new AdConfig(reader));
                        }
                        reader.endArray();
                    } else if (name2.equals("common")) {
                        // A repeated "common" key keeps only the last parsed value.
                        commonObj = new CommonConfig(reader);
                    } else {
                        reader.skipValue();
                    }
                }

                reader.endObject();
                reader.endArray();
            } else if (name.equals("actions")) {
                reader.beginArray();

                while (reader.hasNext()) {
                    reader.beginObject();
                    // Reset for every action object, so a value from one action never carries into
                    // the next.
                    String name2 = null;
                    JSONObject json = null;

                    while (reader.hasNext()) {
                        String name3 = reader.nextName();
                        if ("name".equals(name3)) {
                            name2 = reader.nextString();
                        } else if ("info".equals(name3)) {
                            json = JsonUtils.readObject(reader);
                        } else {
                            reader.skipValue();
                        }
                    }

                    // Actions without a "name" are dropped; an action without "info" keeps a null
                    // JSONObject.
                    if (name2 != null) {
                        actions.add(new ConfigAction(name2, json));
                    }

                    reader.endObject();
                }

                reader.endArray();
            } else {
                // Keys other than responses and actions are skipped so the next name can be read.
                reader.skipValue();
            }
        }

        this.adConfigs = configs;
        this.actions = actions;
        // Falling back to a CommonConfig parsed from an empty object means common is never null
        // after this constructor.
        if (commonObj != null) {
            this.common = commonObj;
        } else {
            this.common = new CommonConfig(new JsonReader(new StringReader("{}")));
        }
    }

    /**
     * The Reader is closed in every case, so callers must not reuse it afterwards.
     */
    public static ConfigResponse parse(Reader data) throws ConfigParseException {
        try {
            return (new ConfigResponse(new JsonReader(data)));

        } catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError e) {
            throw new ConfigParseException(e);
        } finally {
            StreamUtils.closeQuietly(data);
        }
    }
}
