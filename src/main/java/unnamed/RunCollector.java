/*
 * Wraps another RecordHandler, forwarding each record after emitting filler records for gaps since
 * the previous one. Each input yields a start and an end from a SpanRecord, a tag-28 RangeRecord,
 * or the spans of a tag-189 or tag-190 group, and the last start and end are remembered between
 * calls.
 */
package unnamed;

public final class RunCollector implements RecordHandler
{
	private int lastSeen;
	private int lastEnd;
	private RecordHandler downstream;
	private int startIndex;

	@Override public void process(SerializableBlock input)
	{
		SpanRecord[] spans = null;

		int start;
		int end;
		if (input instanceof SpanRecord)
		{
			SpanRecord span = (SpanRecord) input;
			start = span.getStart();
			end = span.getEnd();
		}
		else
		{
			start = -1;
			end = -1;
			switch (input.getTag())
			{
				case 28:
				{
					RangeRecord range = (RangeRecord) input;
					start = range.getStart();
					end = range.getEnd();
					break;
				}
				case 189:
				{
					SpanGroup group = (SpanGroup) input;
					spans = SpanUtil.spansOf(group);
					break;
				}
				case 190:
				{
					EntryListSegment segment = (EntryListSegment) input;
					spans = SpanUtil.spansOf(segment);
					break;
				}
				case 520:
				{
					CountBlock countBlock = (CountBlock) input;
					// Emits a CountRecord for each index from lastSeen + 1 to total - 1; for
					// example, lastSeen -1 and total 3 emit 0, 1 and 2.
					if (lastSeen + 1 < countBlock.getTotal())
					{
						for (int index = lastSeen + 1; index < countBlock.getTotal(); index++)
						{
							CountRecord count = new CountRecord(index);
							downstream.process(count);
						}
					}
					lastSeen = countBlock.getTotal();
					break;
				}
				case 1212:
					downstream.process(input);
					return;
				case 2057:
				{
					ControlRecord control = (ControlRecord) input;
					if (control.getCode() == 5 || control.getCode() == 16)
					{
						// Control codes 5 and 16 drop the open run and the count position.
						reset();
					}
					break;
				}
			}
		}

		if (spans != null && spans.length > 0)
		{
			start = spans[0].getStart();
			end = spans[0].getEnd();
		}

		// Fills skipped start indices: the first PairRecord carries the previous end and later
		// ones carry -1. For example, startIndex 3, lastEnd 7 and start 6 send (3, 7), (4, -1),
		// (5, -1).
		if (start != startIndex && startIndex > -1)
		{
			for (int i = startIndex; i < start; i++)
			{
				int item = -1;
				if (i == startIndex)
				{
					item = lastEnd;
				}

				downstream.process(new PairRecord(i, item));
			}
		}

		// An input without a start closes the open run in one PairRecord.
		if (startIndex != -1 && lastEnd != -1 && start == -1)
		{
			downstream.process(new PairRecord(startIndex, lastEnd));
			startIndex = -1;
			lastEnd = -1;
		}

		if (start != startIndex)
		{
			lastEnd = -1;
		}

		// Emits Point2 records for ends not yet covered, from 0 on a new start; for example,
		// lastEnd 4 and end 7 on the same start give indices 5 and 6.
		if (lastEnd != end - 1)
		{

			for (int index = lastEnd + 1; index < end; index++)
			{
				downstream.process(new Point2(start, index));
			}
		}

		if (spans != null && spans.length > 0)
		{
			end = spans[spans.length - 1].getEnd();
		}
		if (end != -1)
		{
			lastEnd = end;
			startIndex = start;
		}

		if (spans != null && spans.length > 0)
		{
			for (SpanRecord span : spans)
			{
				downstream.process((SizedBlock) span);
			}
		}
		else
		{
			downstream.process(input);
		}
	}

	private void reset()
	{
		lastSeen = -1;
		startIndex = -1;
		lastEnd = -1;
	}

	public RunCollector(RecordHandler stream)
	{
		reset();
		downstream = stream;
	}
}
