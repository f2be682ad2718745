package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.umeng.pro.m10
import com.umeng.pro.p10
import com.umeng.pro.s10
import com.umeng.pro.y10

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix on the model's class name.
class `EventItem$$JsonObjectMapper` : JsonMapper<EventItem>() {
    /**
     * Returns null unless b equals s10.START_OBJECT. Missing keys keep the empty-string defaults.
     */
    override fun parse(jsonParser: p10): EventItem? {
        val instance = EventItem()
        if ((jsonParser as y10).b == null) {
            jsonParser.y()
        }
        if ((jsonParser as y10).b != s10.START_OBJECT) {
            jsonParser.z()
            return null
        }
        // Reads one key per pass and stops when y() returns s10.END_OBJECT.
        while (jsonParser.y() !== s10.END_OBJECT) {
            val fieldName = jsonParser.d()
            jsonParser.y()
            parseField(instance, fieldName, jsonParser)
            jsonParser.z()
        }
        return instance
    }

    /**
     * The JSON key "id" fills key, and any key not listed here is ignored.
     */
    override fun parseField(instance: EventItem, fieldName: String, jsonParser: p10) {
        if ("brief" == fieldName) {
            instance.brief = jsonParser.c(null)
        } else if ("button_text" == fieldName) {
            instance.button_text = jsonParser.c(null)
        } else if ("description" == fieldName) {
            instance.description = jsonParser.c(null)
        } else if ("img" == fieldName) {
            instance.img = jsonParser.c(null)
        } else if ("id" == fieldName) {
            instance.key = jsonParser.c(null)
        } else if ("link" == fieldName) {
            instance.link = jsonParser.c(null)
        } else if ("title" == fieldName) {
            instance.title = jsonParser.c(null)
        }
    }

    /**
     * Keys are written in alphabetical order of the property names: brief, button_text,
     * description, img, id (for key), link, title.
     */
    override fun serialize(eventItem: EventItem, jsonGenerator: m10, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.o()
        }
        val brief: String? = eventItem.brief
        if (brief != null) {
            jsonGenerator.a("brief")
            jsonGenerator.c(brief)
        }
        val buttonText: String? = eventItem.button_text
        if (buttonText != null) {
            jsonGenerator.a("button_text")
            jsonGenerator.c(buttonText)
        }
        val description: String? = eventItem.description
        if (description != null) {
            jsonGenerator.a("description")
            jsonGenerator.c(description)
        }
        val img: String? = eventItem.img
        if (img != null) {
            jsonGenerator.a("img")
            jsonGenerator.c(img)
        }
        // Written under "id" so that parse reads it back into key.
        val key: String? = eventItem.key
        if (key != null) {
            jsonGenerator.a("id")
            jsonGenerator.c(key)
        }
        val link: String? = eventItem.link
        if (link != null) {
            jsonGenerator.a("link")
            jsonGenerator.c(link)
        }
        val title: String? = eventItem.title
        if (title != null) {
            jsonGenerator.a("title")
            jsonGenerator.c(title)
        }
        // With writeStartAndEnd false, o() and d() are skipped so the caller frames the object.
        if (writeStartAndEnd) {
            jsonGenerator.d()
        }
    }
}
