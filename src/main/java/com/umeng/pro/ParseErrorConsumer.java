/*
 * Provides one shared consumer for VAST parse errors that discards each error it receives, for
 * callers that must pass a handler.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ParseErrorConsumer implements Consumer<ParseError> {

    public static final ParseErrorConsumer INSTANCE = new ParseErrorConsumer();

    private ParseErrorConsumer() {
    }

    @Override
    public final void accept(ParseError it) {
    }

}
