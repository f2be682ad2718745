/*
 * Base for JSON generators that holds the I/O context, escape table, non-escape limit and root
 * value separator, and reads the quoting and ASCII-escaping feature bits once in the constructor.
 */
package com.umeng.pro;

import java.io.IOException;

public abstract class GeneratorBase extends BaseJsonGenerator {

    public static final int[] DEFAULT_ESCAPES = CharEscapeTables.OUTPUT_ESCAPES;

    public final IoContext ioContext;
    public boolean unquotedFieldNames;
    public int[] escapes = DEFAULT_ESCAPES;
    public int highestNonEscapedChar;
    public EncodedString rootValueSeparator = PrettyPrintDefaults.ROOT_VALUE_SEPARATOR;

    public GeneratorBase(IoContext ctxt, int features, DataCodec codec) {
        super(features, codec);
        this.ioContext = ctxt;
        // With ESCAPE_NON_ASCII in the feature mask the limit starts at 127; otherwise it stays 0.
        if ((JsonOutputGenerator.OutputFeature.ESCAPE_NON_ASCII.mask & features) != 0) {
            highestNonEscapedChar = 127;
        }
        // Field names go unquoted only when QUOTE_FIELD_NAMES is absent from the mask.
        unquotedFieldNames = !((JsonOutputGenerator.OutputFeature.QUOTE_FIELD_NAMES.mask & features) != 0);
    }

    @Override
    public JsonOutputGenerator setHighestNonEscapedChar(int charCode) {
        // Negative codes are clamped, so -5 stores 0.
        highestNonEscapedChar = (charCode < 0) ? 0 : charCode;
        return this;
    }

    public void reportInvalidFieldName(String operation) throws IOException {
        String message = String.format("Can not %s, expecting field name (context: %s)",
                operation, writeContext.typeDescription());
        throw new GeneratorException(message, this);
    }
}
