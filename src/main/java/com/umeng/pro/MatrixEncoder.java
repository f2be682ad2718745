/*
 * Declares the single operation that encodes text into an EncodedMatrix of a given format and
 * size, guided by optional hints and failing with EncodeException.
 */
package com.umeng.pro;

import java.util.Map;

/**
 * 将内容编码为矩阵的接口
 *
 */
public interface MatrixEncoder {

  EncodedMatrix encode(String contents,
                        CodeFormat format,
                        int width,
                        int height,
                        Map<EncodeOption,?> hints) throws EncodeException;

}
