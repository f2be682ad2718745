package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.database.entity.Gift;
import com.umeng.pro.JsonParser;
import com.umeng.pro.JsonToken;
import com.umeng.pro.JsonWriter2;
import com.umeng.pro.TokenAwareParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps "gift_list" to and from a JSON array of Gift objects.
 */
public final class SaveGameGiftData$$JsonObjectMapper extends JsonMapper<SaveGameGiftData> {
  /**
   * The Gift mapper is looked up once and shared by every parse and serialize call.
   */
  public static final JsonMapper<Gift> COM_PIXEL_ART_DATABASE_ENTITY_GIFT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Gift.class);

  public SaveGameGiftData$$JsonObjectMapper() {
  }

  @Override
  public SaveGameGiftData parse(JsonParser parser) throws IOException {
    SaveGameGiftData instance = new SaveGameGiftData();
    if(((TokenAwareParser)parser).currentToken == null) {
      parser.y();
    }

    if(((TokenAwareParser)parser).currentToken != JsonToken.START_OBJECT) {
      parser.z();
      return null;
    } else {
      while(parser.y() != JsonToken.END_OBJECT) {
        String fieldName = parser.d();
        parser.y();
        this.parseField(instance, fieldName, parser);
        parser.z();
      }

      return instance;
    }
  }

  @Override
  public void parseField(SaveGameGiftData instance, String fieldName, JsonParser parser) throws IOException {
    if("gift_list".equals(fieldName)) {
      // Any value other than an array, JSON null included, sets the list to null.
      if(((TokenAwareParser)parser).currentToken == JsonToken.START_ARRAY) {
        ArrayList<Gift> gifts = new ArrayList<>();

        while(parser.y() != JsonToken.END_ARRAY) {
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
  public void serialize(SaveGameGiftData object, JsonWriter2 writer, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      writer.o();
    }

    List giftList = object.getGiftList();
    // A null list leaves the key out, and it reads back as null through the no-arg constructor.
    if(giftList != null) {
      writer.a("gift_list");
      writer.n();
      Iterator iterator = giftList.iterator();

      while(iterator.hasNext()) {
        Gift gift = (Gift)iterator.next();
        // Null elements are dropped, so a list reads back shorter: three entries with one null are
        // written as two.
        if(gift != null) {
          COM_PIXEL_ART_DATABASE_ENTITY_GIFT__JSONOBJECTMAPPER.serialize(gift, writer, true);
        }
      }

      writer.b();
    }

    if(writeStartAndEnd) {
      writer.d();
    }

  }
}
