/*
 * Manages a job offer's posting by registering status events instead of editing the posting. apply
 * creates and stores the posting and its first event. open and close then look up that posting by
 * job offer id and add an OPEN or CLOSE event. apply must therefore run once before open or close
 * for the same job offer. Repeated open or close calls each add another event, and nothing here
 * checks the current status first.
 */
package jp.solnelio.service.joboffer.posting;

import jp.solnelio.model.posting.Posting;
import jp.solnelio.model.posting.PostingFactory;
import jp.solnelio.model.posting.PostingRepository;
import jp.solnelio.model.posting.status.PostingEvent;
import jp.solnelio.model.posting.status.PostingEventFactory;
import jp.solnelio.model.posting.status.PostingEventRepository;
import jp.solnelio.model.posting.status.PostingEventType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("postingService")
public class PostingServiceImpl implements PostingService {

	@Autowired
	PostingFactory postingFactory;
	@Autowired
	PostingRepository postingRepository;
	@Autowired
	PostingEventFactory postingEventFactory;
	@Autowired
	PostingEventRepository postingEventRepository;

	@Override
	public void apply(Integer jobOfferId) {
		Posting posting = postingFactory.create(jobOfferId);
		// The posting is stored before its event is created, because the event is built from the
		// posting's id.
		postingRepository.register(posting);
		// The first event recorded is CLOSE, so a newly applied posting starts out unpublished
		// until open is called.
		PostingEvent postingEvent = postingEventFactory.create(posting.getId(), PostingEventType.CLOSE);
		postingEventRepository.register(postingEvent);
	}

	@Override
	public void open(Integer jobOfferId) {
		// The posting must already exist from apply, or findByJobOfferId fails on a missing result.
		Posting posting = postingRepository.findByJobOfferId(jobOfferId);
		PostingEvent postingEvent = postingEventFactory.create(posting.getId(), PostingEventType.OPEN);
		postingEventRepository.register(postingEvent);
	}

	@Override
	public void close(Integer jobOfferId) {
		// Like open, this relies on a posting already registered by apply.
		Posting posting = postingRepository.findByJobOfferId(jobOfferId);
		PostingEvent postingEvent = postingEventFactory.create(posting.getId(), PostingEventType.CLOSE);
		postingEventRepository.register(postingEvent);
	}

}
