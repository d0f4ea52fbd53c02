/*
 * Wraps an HTML body fragment in a full document. Its head sets a device-width viewport with zoom
 * disabled and caps images at full width with auto height, so wide images shrink and keep their
 * proportions. bodyHtml is inserted as given.
 */
package com.pritania.util;

public class HtmlHelper {

    /**
     * 给富文本片段加上页头，图片按屏宽自适应
     */
    public static String getHtmlData(String bodyHtml) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHtml + "</body></html>";
    }
}
