/*
 * Subclass of TypeToken whose getType() gives Response<StudyPlanDTO>, for parsing a study plan
 * reply with Gson.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.StudyPlanDTO;

class StudyPlanResponseType extends TypeToken<Response<StudyPlanDTO>> {

	final StudyPlanSettingActivity activity;

	StudyPlanResponseType(StudyPlanSettingActivity outerClass) {

		activity = outerClass;
	}
}
