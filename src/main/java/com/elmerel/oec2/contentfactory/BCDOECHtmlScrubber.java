/*
 * Replaces assembly references in a scrub buffer inherited from OECHtmlScrubber with links that
 * carry a thumbnail image, and supplies the ebcid: identifier strings used as link bases.
 * assemblyScrub repeatedly matches a caller-supplied pattern, whose first group must capture a
 * numeric assembly id. It looks up the first binary for that id and substitutes the built markup
 * for the first match only.
 */
package com.elmerel.oec2.contentfactory;

import com.elmerel.oec2.sql.OECBinary;

import org.apache.log4j.Category;
import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

public class BCDOECHtmlScrubber extends OECHtmlScrubber implements Scrubber {
    private static final Category _log = Category.getInstance(BCDOECHtmlScrubber.class);

    protected void assemblyScrub(String pattern, boolean selfClosing) throws RESyntaxException {
        if (_log.isDebugEnabled())
            _log.debug("assemblyScrub where pattern is '" + pattern + "'");
        // Matching ignores case; the loop ends only when the pattern no longer matches, so the
        // substituted markup must not match the pattern itself.
        RE regexp = new RE(pattern, RE.MATCH_CASEINDEPENDENT);
        while (regexp.match(getScrubBuffer())) {
            String assemblyId = regexp.getParen(1);
            StringBuffer substString = new StringBuffer();
            substString.append("<a href=\"").append(getAssemblyPath());
            substString.append("?assemblyId=").append(assemblyId);
            substString.append("\">");
            try {
                // A non-numeric id or a failed lookup is logged, and the match is still replaced,
                // by the anchor without its image.
                OECBinary binary = lookups.getFirstBinaryForAssemblyId(Integer.parseInt(assemblyId));
                if (binary != null) {
                    int binaryId = binary.getBinaryId();
                    int width = binary.getThumbWidth();
                    int height = binary.getThumbHeight();
                    // Example: assembly 12 with binary 40 sized 80 by 60 gives <a
                    // href="...AssemblyIdentifier?assemblyId=12"><img
                    // src="...ThumbBinaryIdentifier?binaryId=40" width="80" height="60"
                    // arthref="...AssemblyIdentifier?id=12">.
                    substString.append("<img src=\"").append(getThumbnailPath());
                    substString.append("?binaryId=").append(String.valueOf(binaryId));
                    substString.append("\" ");
                    substString.append("width=\"").append(String.valueOf(width));
                    substString.append("\" ");
                    substString.append("height=\"").append(String.valueOf(height));
                    substString.append("\" ");
                    substString.append("arthref=\"").append(getAssemblyPath());
                    substString.append("?id=").append(assemblyId);
                    substString.append("\">");
                } else {
                    _log.warn("no binary id for assembly id: " + assemblyId);
                }
            }
            catch (Exception ex) {
                _log.error("assemblyScrub exception for lookups.getFirstBinaryForAssemblyId where id is "
                        + assemblyId, ex);
            }
            // A self-closing link's replacement closes its anchor whatever the lookup gave.
            if (selfClosing)
                substString.append("</a>");
            // REPLACE_FIRSTONLY rewrites just the match found above, and the next loop pass
            // searches the updated buffer again.
            setScrubBuffer(regexp.subst(getScrubBuffer(), substString.toString(), RE.REPLACE_FIRSTONLY));
        }
    }

    /**
     * Each path getter returns a fixed ebcid: identifier string that serves as the base of a link
     * or image source.
     */
    protected String getArticlePath() {
        return "ebcid:com.elmerel.oec2.identifier.TocIdentifier";
    }


    protected String getAssemblyPath() {
        return "ebcid:com.elmerel.oec2.identifier.AssemblyIdentifier";
    }


    protected String getThumbnailPath() {
        return "ebcid:com.elmerel.oec2.identifier.ThumbBinaryIdentifier";
    }


    protected String getInlineImagePath() {
        return "ebcid:com.elmerel.cd.content.oec.identifiers.InlineBinaryIdentifier";
    }
}
