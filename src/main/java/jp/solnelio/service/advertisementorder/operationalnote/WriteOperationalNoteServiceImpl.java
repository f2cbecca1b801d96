/*
 * Writes an order's operational note by handing the whole order to the note repository's modify
 * call. This class adds no checks, lookups or changes of its own, so what is stored depends
 * entirely on the repository.
 */
package jp.solnelio.service.advertisementorder.operationalnote;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.operationalnote.OperationalNoteRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 業務伝言を書き込む
 */
@Service("writeOperationalNoteService")
public class WriteOperationalNoteServiceImpl implements WriteOperationalNoteService {

	@Autowired
	private OperationalNoteRepository operationalNoteRepository;

	@Override
	public void write(AdvertisementOrder advertisementOrder) {
		operationalNoteRepository.modify(advertisementOrder);
	}

}
