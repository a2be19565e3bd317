/*
 * Rewrites an HTML string through a fixed pipeline: scrub() stores the input in an instance
 * buffer, runs the preScrub, mainScrub and postScrub hooks in that order, and returns whatever the
 * buffer holds afterwards. mainScrub cleans the title and then rewrites topic links for tocId, the
 * assembly ids and idxref. Each step reads and replaces the shared buffer through getScrubBuffer
 * and setScrubBuffer. Subclasses supply the target paths and the handling of each assembly link
 * pattern.
 */
package com.elmerel.oec2.contentfactory;

import com.elmerel.oec2.sql.Lookups;

import org.apache.log4j.Category;
import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

public abstract class OECHtmlScrubber implements Scrubber {
   protected Lookups lookups = new Lookups();
   /**
    * Holds the text being scrubbed between steps; each step reads it and writes its result back,
    * so it only reflects one input during a single scrub call.
    */
   private String _scrubBuffer = null;
	private static final Category _log = Category.getInstance(OECHtmlScrubber.class);

   protected abstract String getArticlePath();
   protected abstract String getAssemblyPath();
   protected abstract String getThumbnailPath();
   protected abstract String getInlineImagePath();

	protected final void setScrubBuffer(String buffer) {
		_scrubBuffer = buffer;	
	}
	
	protected final String getScrubBuffer() {
		return _scrubBuffer;
	}

	protected void preScrub() {}

	/**
	 * Runs the steps in a fixed order; if any pattern fails to compile, the error is logged, the
	 * later steps are skipped, and the buffer keeps the changes made so far.
	 */
	protected void mainScrub() {
		try {
			titleScrub();
			articleScrub();
			assemblyScrub();
			idxrefScrub();
		} catch (RESyntaxException ex) {
			_log.error("mainScrub exception", ex);
		}
	}

	protected void postScrub() {}

	/**
	 * Final, so subclasses change behaviour only through the hooks and abstract methods, never
	 * through the order of the steps.
	 */
	public final String scrub(String buffer) {
		setScrubBuffer(buffer);
		preScrub();
		mainScrub();
		postScrub();
    	return getScrubBuffer();
	}
	
	/**
	 * Takes the first title element, matched case-insensitively and non-greedily, strips every tag
	 * inside it, and writes it back in place of that first match; for example <title>The
	 * <i>Cat</i></title> becomes <title>The Cat</title>. Without a title the buffer is left
	 * unchanged.
	 */
	protected void titleScrub() throws RESyntaxException {
		RE regexp = new RE("<title>(.*?)</title>", RE.MATCH_CASEINDEPENDENT);
		boolean hasTitle = regexp.match(getScrubBuffer());

		if (hasTitle) {
			String rawTitle = regexp.getParen(1);
			RE regexp2 = new RE("</?.*?>");
			rawTitle = regexp2.subst(rawTitle, "", RE.REPLACE_ALL);
			setScrubBuffer(regexp.subst(getScrubBuffer(), 
					"<title>" + rawTitle + "</title>", RE.REPLACE_FIRSTONLY));
		}
	}

	protected void articleScrub() throws RESyntaxException {
		RE regexp = 
			new RE("href=\"topic\\?tocId=(\\d*)\"", RE.MATCH_CASEINDEPENDENT);

		// Each pass rewrites only the first remaining match and keeps its digits, so
		// href="topic?tocId=42" becomes href="<article path>?tocId=42"; the loop ends once the
		// pattern no longer matches the buffer.
		while (regexp.match(getScrubBuffer())) {
			String tocId = regexp.getParen(1);
			
			StringBuffer substString = new StringBuffer();
			substString.append("href=\"").append(getArticlePath());
			substString.append("?tocId=").append(tocId);
			substString.append("\"");
		
			setScrubBuffer(regexp.subst(
				getScrubBuffer(), substString.toString(), RE.REPLACE_FIRSTONLY));
		}
	}

	protected void idxrefScrub() throws RESyntaxException {
		RE regexp = 
			new RE("href=\"topic\\?idxref=(\\d*)\"", RE.MATCH_CASEINDEPENDENT);

		// Same first-match-per-pass rewrite as articleScrub, keeping the idxref digits and
		// pointing the link at the article path.
		while (regexp.match(getScrubBuffer())) {
			String idxrefId = regexp.getParen(1);
			
			StringBuffer substString = new StringBuffer();
			substString.append("href=\"").append(getArticlePath());
			substString.append("?idxref=").append(idxrefId);
			substString.append("\"");
		
			setScrubBuffer(regexp.subst(
				getScrubBuffer(), substString.toString(), RE.REPLACE_FIRSTONLY));
		}
	}

	/**
	 * Covers both spellings of the id parameter, each as an opening tag and as a self-closing tag,
	 * passing true only for the self-closing form.
	 */
	protected void assemblyScrub() throws RESyntaxException {
		// Try for assembly_id with <a ...> ... </a>
		assemblyScrub("<a href=\"topic\\?assembly_id=(\\d*)\">", false);

		// Try for assembly_id with <a .../>
		assemblyScrub("<a href=\"topic\\?assembly_id=(\\d*)\"/>", true);
		
		// Try for asmbly_id with <a ...> ... </a>
		assemblyScrub("<a href=\"topic\\?asmbly_id=(\\d*)\">", false);

		// Try for asmbly_id with <a .../>
		assemblyScrub("<a href=\"topic\\?asmbly_id=(\\d*)\"/>", true);
	}

	protected abstract void assemblyScrub(String pattern, boolean selfClosing) 
			throws RESyntaxException;
}
