/*
 * Serialises SaveGameGiftData as a JSON object whose gift_list key holds an array of Gift objects.
 * Each element is handed to the Gift mapper, which LoganSquare resolves once. parse drives the
 * field loop and parseField builds the list. serialize writes the array only for a non-null list
 * and drops null elements.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.database.entity.Gift;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SaveGameGiftData$$JsonObjectMapper extends JsonMapper<SaveGameGiftData> {
  /**
   * The mapper is looked up once when the class initialises and is shared by parse and serialize.
   */
  public static final JsonMapper<Gift> COM_PIXEL_ART_DATABASE_ENTITY_GIFT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Gift.class);

  public SaveGameGiftData$$JsonObjectMapper() {
  }

  @Override
  public SaveGameGiftData parse(JsonParser parser) throws IOException {
    SaveGameGiftData instance = new SaveGameGiftData();
    if(parser.getCurrentToken() == null) {
      parser.nextToken();
    }

    // Input that is not an object yields null.
    if(parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    } else {
      while(parser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = parser.getCurrentName();
        parser.nextToken();
        this.parseField(instance, fieldName, parser);
        parser.skipChildren();
      }

      return instance;
    }
  }

  @Override
  public void parseField(SaveGameGiftData instance, String fieldName, JsonParser parser) throws IOException {
    if("gift_list".equals(fieldName)) {
      // Any value that is not an array, JSON null included, sets the list to null instead of an
      // empty list.
      if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Gift> gifts = new ArrayList<>();

        // Each element is parsed by the Gift mapper and added exactly as returned, so an empty
        // array gives an empty list, not null.
        while(parser.nextToken() != JsonToken.END_ARRAY) {
          Gift gift = COM_PIXEL_ART_DATABASE_ENTITY_GIFT__JSONOBJECTMAPPER.parse(parser);
          gifts.add(gift);
        }

        instance.setGiftList(gifts);
      } else {
        instance.setGiftList(null);
      }
    }

  }

  @Override
  public void serialize(SaveGameGiftData object, JsonGenerator writer, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      writer.writeStartObject();
    }

    List giftList = object.getGiftList();
    // A null list leaves out the key entirely, while an empty list writes an empty array.
    if(giftList != null) {
      writer.writeFieldName("gift_list");
      writer.writeStartArray();
      Iterator iterator = giftList.iterator();

      while(iterator.hasNext()) {
        Gift gift = (Gift)iterator.next();
        // Null entries are skipped, so a three-element list with one null is written as two
        // elements and comes back shorter.
        if(gift != null) {
          COM_PIXEL_ART_DATABASE_ENTITY_GIFT__JSONOBJECTMAPPER.serialize(gift, writer, true);
        }
      }

      writer.writeEndArray();
    }

    if(writeStartAndEnd) {
      writer.writeEndObject();
    }

  }
}
