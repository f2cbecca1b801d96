/*
 * Saves uploaded parts to disk: the list's directory is created, then each article file is written
 * at its own path.
 */
package jp.solnelio.service.advertisementorderresult.upload;

import java.io.File;
import java.util.List;

import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFile;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("advertisementOrderResultUploadService")
public class AdvertisementOrderResultUploadServiceImpl implements
		AdvertisementOrderResultUploadService {

	@Override
	public void upload(ArticleFileList articleFiles,
			List<MultipartFile> multipartFiles) {

		makeDirectory(articleFiles.directoryPath());
		for (ArticleFile each : articleFiles.articleFiles()) {
			// Pairing is by position: the article file at index 1 takes multipartFiles.get(1), so
			// the part list must line up with the article list.
			upload(each, multipartFiles.get(articleFiles.indexOf(each)));
		}
	}

	private void makeDirectory(String pathOfDirectory) {
		new File(pathOfDirectory).mkdir();
	}

	private void upload(ArticleFile articleFile,
			MultipartFile multipartFile) {

		// A missing or empty part writes nothing, leaving whatever is already at that path.
		if (multipartFile == null || multipartFile.isEmpty())
			return;

		try {

			multipartFile.transferTo(new File(articleFile.path()));
		} catch (Exception e) {
			throw new IllegalStateException("Illegal error occured when article file is uploaded.", e);
		}
	}

}
