package com.elledor.webtv.module_live.teletext.program;

import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;

public interface LiveRadioInterface {
    void updateProgress(int currentPosition, int bufferPosition);

    void updateProgram(ProgramDetailBean bean);
}
