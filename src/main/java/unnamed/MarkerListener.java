/*
 * Receives parsed image segments one marker at a time and, for markers the filter selects, wraps
 * the segment data in a marker object appended to a list supplied by the caller. verify's return
 * value drives parsing: true asks for the next marker, false stops, which happens at the
 * end-of-image marker or after the first selected marker when stopAfterFirst is set.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A marker listener that collects the segments of the selected markers into
 * a list.
 */
public class MarkerListener implements MarkerSource {

	private final int[] markers;
	/**
	 * Caller-owned output list; this class only appends to it.
	 */
	private final ArrayList segments;

	private final MarkerFilter ignoredMarkers;
	private final boolean stopAfterFirst;

	private final MarkerFilter filter;

	public boolean verify( int markerNumber, byte[] markerBuffer, int
			segmentDataLength, byte[] segmentDataBuffer, byte[] createdEntry )
		throws ConfigException, IOException {

		if (markerNumber == 65497) {
			// end of image (0xFFD9): stop parsing
			return false;
		}
		// If this marker is not defined as part of the listener-set,
		// skip to next marker
		if (!MarkerFilter.matches( this.filter, markerNumber, this.markers )) {
			return true;
		}
		// Single markers are tested before the ranges because 0xFFED and 0xFFE2 also lie inside
		// the 0xFFE1–0xFFEF range and would otherwise become AppMarker; a selected marker matching
		// no branch adds nothing.
		if (markerNumber == 65517) {
			segments.add( new SofMarker( this.ignoredMarkers,
				markerNumber, createdEntry ) );
		}
		else if (markerNumber == 65506) {
			segments.add( new DqtMarker( markerNumber, createdEntry ) );
		}
		else if (markerNumber == 65504) {
			segments.add( new DensityMarker( markerNumber, createdEntry ) );
		}
		else if (markerNumber >= 65472 && 
			markerNumber <= 65487) {
			segments.add( new FrameMarker( markerNumber, createdEntry ) );
		}
		else if (markerNumber >= 65505 && markerNumber <= 
			65519) {
			segments.add( new AppMarker( markerNumber, createdEntry ) );
		}
		// Applies to any marker that passed the filter, whether or not a segment was added.
		if (this.stopAfterFirst) {
			return false;
		}
		return true;
	}

	/**
	 * Intentionally does nothing; segments are collected only in verify.
	 */
	public void update( int markerNumber, byte[] markerBuffer, byte[]
			segmentBuffer ) {
	}

	public MarkerListener( MarkerFilter filter, int[] markers, ArrayList
			segments, MarkerFilter ignoredMarkers, boolean stopAfterFirst ) {
		this.filter = filter;
		this.markers = markers;
		this.segments = segments;
		this.ignoredMarkers = ignoredMarkers;
		this.stopAfterFirst = stopAfterFirst;
	}

	public boolean isValid() {
		return false;
	}

}
