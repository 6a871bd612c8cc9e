/*
 * Client-side container screen that draws one stone tablet texture, a heading and eleven buttons.
 * Each button handler sends a ButtonPressedMessage to the server and then calls
 * LegacySelectorGUIGui.handleButtonAction on the client with the same index. The constructor
 * copies position and entity from the LegacySelectorGUIGui.GuiContainerMod container, and the
 * button lambdas capture them. func_231158_b_ turns func_197967_a on before adding the buttons,
 * and func_231164_f_ turns it off again, so the two calls are paired across the screen's life.
 */
package mc.sayda.creraces_classic.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces_classic.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LegacySelectorGUIGuiWindow extends ContainerScreen<LegacySelectorGUIGui.GuiContainerMod> {
    private World world;
    /**
     * Copied from the container and not changed afterwards; every ButtonPressedMessage carries
     * these same three values, whichever button is pressed.
     */
    private int x, y, z;
    /**
     * Passed unchanged to handleButtonAction by every button handler.
     */
    private PlayerEntity entity;
    public LegacySelectorGUIGuiWindow(LegacySelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // Fixed 176 by 166 values; the texture and buttons are placed by their own offsets from
        // field_147003_i and field_147009_r, not scaled from these numbers (the tablet is 151
        // wide, for example).
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    /**
     * Same map object as LegacySelectorGUIGui.guistate, not a copy, so entries written through
     * either reference are seen through both.
     */
    private static final HashMap guistate = LegacySelectorGUIGui.guistate;

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        // The three calls run in a fixed order each frame: func_230446_a_ before the superclass
        // pass and func_230459_a_ after it, so later output lands over earlier output.
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
        // Resets the colour to opaque white and enables default blending so the texture keeps its
        // own colours and alpha; blending is switched off again at the end so later drawing is not
        // affected.
        RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
        // Draws the whole 151 by 200 image once at offset (6, -20), so it spans x 6 to 157 and y
        // -20 to 180; the race buttons (x 15 to 147, y 7 to 135) fall inside it.
        this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + -20, 0, 0, 151, 200, 151, 200);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int scanCode, int modifiers) {
        // Key code 256 is consumed here: func_71053_j is called on the player and true is
        // returned, so the superclass never sees this key.
        if (key == 256) {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return super.func_231046_a_(key, scanCode, modifiers);
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
 
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
        
		// Heading at relative (49, -11), above the first button row at y 7; -16777216 is
		// 0xFF000000 read as unsigned.
		this.field_230712_o_.func_238421_b_(ms, "Select a Race", 49, -11, -16777216);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // Undoes the true set in func_231158_b_; without it the setting would outlast this screen.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int w, int h) {
        super.func_231158_b_(minecraft, w, h);
        minecraft.field_195559_v.func_197967_a(true);
        // Back button, index 0, sits outside the tablet: x -119 to -64 and y 178 to 198, against
        // the tablet's 6 to 157 and -20 to 180.
        this.func_230480_a_(new Button(this.field_147003_i + -119, field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			// The handler sends the message first and then runs the same action locally. The index
			// is the only link between a label and its effect, so moving a button must keep its
			// index.
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(0, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Race buttons form two columns at x 15 and 87, each 60 wide, leaving a 12-pixel gap. The
		// five rows sit at y 7, 34, 61, 88 and 115, a 27-pixel step that leaves 7 pixels between
		// buttons 20 high. Odd indices take the left column.
		this.func_230480_a_(new Button(this.field_147003_i + 15, field_147009_r + 7, 60, 20, new StringTextComponent("Undead"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(1, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 87, field_147009_r + 7, 60, 20, new StringTextComponent("Dwarf"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(2, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, field_147009_r + 34, 60, 20, new StringTextComponent("Dragonborn"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 87, field_147009_r + 34, 60, 20, new StringTextComponent("Valkyrie"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(4, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, field_147009_r + 61, 60, 20, new StringTextComponent("Fairy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(5, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 87, field_147009_r + 61, 60, 20, new StringTextComponent("Mermaid"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(6, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 6, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, field_147009_r + 88, 60, 20, new StringTextComponent("Elemental"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(7, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 7, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 87, field_147009_r + 88, 60, 20, new StringTextComponent("Android"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(8, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 8, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, field_147009_r + 115, 60, 20, new StringTextComponent("Dryad"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(9, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 9, x, y, z);
		}));
		// Index 10 fills the last right-hand slot with the label "-" and is wired like the others.
		this.func_230480_a_(new Button(this.field_147003_i + 87, field_147009_r + 115, 60, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(10, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 10, x, y, z);
		}));
    }
}
