// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.wiki;

import com.vasoftware.sf.server.services.ServiceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns wiki text into HTML. The wiki renderer is not rebuilt: this plain stand-in escapes the
 * text, makes a paragraph of each block between blank lines, and makes each [PageName] a link to
 * that page of the project (or, where the page doesn't exist yet, a link that creates it). Without
 * a link verifier it links instead the ids of kept objects that the text names, e.g. artf1001.
 */
public class WikiTranslator {
    private static final Pattern PAGE_LINK = Pattern.compile("\\[([A-Za-z0-9_-]+)\\]");
    private static final Pattern OBJECT_ID = Pattern.compile("\\b([a-z]+[0-9]+)\\b");

    private final WikiContext mContext;

    public WikiTranslator(WikiContext context) {
        mContext = context;
    }

    public String translate(String wikiText) {
        if (mContext.getLinkVerifier() == null) {
            return linkObjects(wikiText);
        }
        StringBuilder html = new StringBuilder();
        for (String block : wikiText.trim().split("\\n\\s*\\n")) {
            html.append("<p>").append(linkPages(escape(block.trim()))).append("</p>\n");
        }
        return html.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String linkPages(String text) {
        String base = "/sf/wiki/do/viewPage/" + mContext.getProjectPath().getPathString() + "/wiki/";
        Matcher link = PAGE_LINK.matcher(text);
        StringBuffer html = new StringBuffer();
        while (link.find()) {
            String page = link.group(1);
            String anchor = mContext.getLinkVerifier().pageExists(page)
                ? "<a href=\"" + base + page + "\">" + page + "</a>"
                : page + "<a class=\"createpage\" href=\"" + base + page + "?create\">?</a>";
            link.appendReplacement(html, Matcher.quoteReplacement(anchor));
        }
        link.appendTail(html);
        return html.toString();
    }

    private static String linkObjects(String text) {
        Matcher id = OBJECT_ID.matcher(text);
        StringBuffer html = new StringBuffer();
        while (id.find()) {
            String objectId = id.group(1);
            String replacement = ServiceUtil.getObjectStore().find(objectId) == null ? objectId
                : "<a href=\"/sf/go/" + objectId + "\">" + objectId + "</a>";
            id.appendReplacement(html, Matcher.quoteReplacement(replacement));
        }
        id.appendTail(html);
        return html.toString();
    }
}
