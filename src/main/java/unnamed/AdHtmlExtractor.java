/*
 * Returns the HTML markup of the first AdData in the given list; the callContext argument is never
 * read.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdHtmlExtractor implements HeadlineInterface {
	@Override
	public final Object extractHtml(ArrayList arrayList, TokenRefreshListener callContext) {
		// An empty list throws here, and a first element that is not AdData fails the cast.
		return ((AdData) arrayList.get(0))
			.getHtml();
	}
}
