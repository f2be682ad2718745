package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A response body with no fields that the app reads.
 */
@JsonObject
public final class Empty {
}
