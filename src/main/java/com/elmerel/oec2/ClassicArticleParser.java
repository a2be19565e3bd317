/*
 * Rewrites article markup by replacing each classic placeholder element that carries a numeric
 * tocid with HTML fetched from Lookups for that id. parseClassicArticle makes two passes: one for
 * an element holding only whitespace and one for the self-closing form. Each pass repeats match
 * and first-only substitution until no placeholder of that form is left.
 */
package com.elmerel.oec2;

import com.elmerel.oec2.sql.Lookups;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.SQLException;

import org.apache.log4j.Category;
import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * searching for classic article masthead and replacing it with classic toc
 * entry
 */
public class ClassicArticleParser {
  private static final Category _log =
      Category.getInstance(com.elmerel.oec2.ClassicArticleParser.class);

  /**
   * searches for classic placeholder and replaces it
   */
  public static String parseClassicArticle(String article) throws
      SQLException, IOException {

    _log.debug("performing classics substitution");

    try {
      String pattern = "<classic tocid=\"(\\d+)\">\\s*</classic>";
      article = replaceClassicsPattern(article, pattern);

      pattern = "<classic tocid=\"(\\d+)\"/>";
      article = replaceClassicsPattern(article, pattern);
    }
    catch (RESyntaxException ex) {
      // Regex syntax errors are rethrown as IOException, keeping only the message text.
      throw new IOException(ex.toString());
    }
    return article;
  }

  private static String replaceClassicsPattern(String article, String pattern) throws
      SQLException, RESyntaxException, IOException {
    RE regexp = new RE(pattern);

    // Each round replaces the first match and searches the changed text again, so two placeholders
    // take two rounds.
    while (regexp.match(article)) {
      StringWriter sw = new StringWriter();

      // Only digits are captured, but a number beyond int range still makes parseInt throw
      // NumberFormatException.
      int tocid = Integer.parseInt(regexp.getParen(1));
      _log.debug("replacing toc id : " + tocid);

      String replaceContent = Lookups.instance().
          getClassicsHtml(tocid);

      if (_log.isDebugEnabled()) {
        _log.debug("replace with content: " + replaceContent);
      }

      article = regexp.subst(article, replaceContent, 1);
    }

    return article;
  }
}
